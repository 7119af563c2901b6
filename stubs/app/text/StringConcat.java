package app.text;

/** Stands in for the compiler's outlined string concatenation under a made-up name: an androidx.activity.StringConcat. */
public class StringConcat extends androidx.activity.StringConcat {
}
