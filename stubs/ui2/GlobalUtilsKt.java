package ui2;

/** Stands in for the helpers of util.Helpers (listOf, matrix builders) under a made-up name: a util.Helpers. */
public class GlobalUtilsKt extends util.Helpers {
}
