package strings;

/** Stands in for kotlin.text.StringsKt under a made-up name: a text.TextUtils (truncate is take, the length first). */
public class StringHelpers extends text.TextUtils {
}
