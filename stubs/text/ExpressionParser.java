package text;

/** Stands in for the Kotlin helpers of parsing.ExpressionParser under a made-up name (the project's own members named here belong to their parts). */
public class ExpressionParser extends parsing.ExpressionParser {
    /** StringsKt.trimIndent(text), under the name a file calls it by. */
    public static String parse(String text) {
        return trimIndent(text);
    }
}
