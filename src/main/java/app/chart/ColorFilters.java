package app.chart;

import kotlin.jvm.functions.Function1;

/**
 * The number selector's scale: a window of the value axis, centred on {@code center} and {@code span} wide in
 * the transformed space of {@code transform} (the selector's value-to-axis mapping, such as a logarithm),
 * laid over {@code size} pixels; and the step of its ticks.
 */
public final class ColorFilters {
    private ColorFilters() {
    }

    private static double apply(Function1 function, double value) {
        return ((Number) function.invoke(value)).doubleValue();
    }

    /** The pixel of a value: the window's centre lies at half the size. */
    public static float mapToPixel(double value, double center, double span, float size, Function1 transform) {
        return (float) (size / 2.0d + (apply(transform, value) - apply(transform, center)) / span * size);
    }

    /** The value at a pixel, the inverse of {@link #mapToPixel}. */
    public static double mapToValue(double pixel, double center, double span, float size, Function1 inverseTransform,
            Function1 transform) {
        return apply(inverseTransform, apply(transform, center) + (pixel - size / 2.0d) / size * span);
    }

    /** The values the window shows, within the allowed range. */
    public static ta.a_2 visibleRange(double center, double span, ta.d_2 range, Function1 transform,
            Function1 inverseTransform, float size) {
        double first = mapToValue(0.0d, center, span, size, inverseTransform, transform);
        double last = mapToValue(size, center, span, size, inverseTransform, transform);
        return new ta.a_2(Math.max(((Number) range.j()).doubleValue(), Math.min(first, last)),
                Math.min(((Number) range.m()).doubleValue(), Math.max(first, last)));
    }

    /**
     * The smallest step of 1, 2 or 5 times a power of ten that is at least the given one (1 for none); a step
     * that float rounding put a hair above a nice one (1.0000000149 for 5 x 0.2f) counts as that one.
     */
    public static double niceStep(double step) {
        if (!(step > 0.0d) || Double.isInfinite(step)) {
            return 1.0d;
        }
        double decade = Math.pow(10.0d, Math.floor(Math.log10(step)));
        double mantissa = step / decade;
        double m = mantissa * (1.0d - 1e-6d);
        double nice = m <= 1.0d ? 1.0d : m <= 2.0d ? 2.0d : m <= 5.0d ? 5.0d : 10.0d;
        return nice * decade;
    }
}
