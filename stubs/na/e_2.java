package na;

/**
 * Stands in for Kotlin standard-library helpers (MathKt, ComparisonsKt) that the shrinker merged into
 * this class under its shrunk name, which compiled classes also extend as a plain base; each member
 * hands on to the real function in its comment.
 */
public class e_2 {
    /** MathKt.roundToInt(value). */
    public static int l1(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** ComparisonsKt.compareValues(a, b): nulls first. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int Y(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** MathKt.log(x, base). */
    public static double Z0(double x, double base) {
        return kotlin.math.MathKt.log(x, base);
    }
}
