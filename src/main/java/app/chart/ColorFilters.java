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

    /** A packed sRGB colour (Compose's Color) between two others, channel by channel. */
    private static long lerpColor(long from, long to, double t) {
        int a = (int) (from >>> 32), b = (int) (to >>> 32), out = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int x = (a >>> shift) & 0xff, y = (b >>> shift) & 0xff;
            out |= ((int) Math.round(x + (y - x) * t) & 0xff) << shift;
        }
        return ((long) out) << 32;
    }

    /** The weight that {@code function} gives a value: a number (clamped to 0..1), or true as 1. */
    private static double weight(Function1 function, double value) {
        Object w = function.invoke(value);
        double d = w instanceof Boolean ? ((Boolean) w ? 1.0d : 0.0d) : ((Number) w).doubleValue();
        return Math.max(0.0d, Math.min(1.0d, d));
    }

    /**
     * The colour of a tick or label: {@code first} to {@code second} by the weight that {@code function} gives the
     * value, faded into {@code background} as {@code density} (the tick spacing relative to the label size) falls.
     */
    public static long gradientColor(Function1 function, long first, long second, long background, double value,
            double density) {
        return lerpColor(background, lerpColor(first, second, weight(function, value)), Math.max(0.0d, Math.min(1.0d, density)));
    }

    /** {@link #gradientColor} with {@code first} and {@code second} swapped. */
    public static long gradientColorReversed(Function1 function, long first, long second, long background,
            double value, double density) {
        return gradientColor(function, second, first, background, value, density);
    }

    /** A tick's label: the model's own label function if it has one, else the value to the tick's precision. */
    public static String formatLabel(app.selector.NumberSelectorModel model, double value, double precision) {
        if (model.label != null) {
            return String.valueOf(model.label.invoke(value, precision));
        }
        int decimals = precision > 0.0d ? Math.max(0, (int) -Math.floor(Math.log10(precision))) : 0;
        return String.format(java.util.Locale.ROOT, "%." + decimals + "f", value);
    }

    /**
     * Places a tick label (the plain value when {@code label} is null) at the value's pixel, at height {@code y},
     * unless it would overlap a label already placed in {@code placed} by this or an earlier pass; a placed label
     * keeps its extent there. The stand-in draw scope renders no text, so only the placement is done.
     */
    public static boolean drawColorPoint(w0.g_2 scope, app.cache2.JoinedList placed, double value, double center,
            double span, Function1 transform, float y, String label, long textSize, long color) {
        String text = label != null ? label : formatLabel(value);
        float x = mapToPixel(value, center, span, t0.f_2.d(scope.h()), transform);
        float half = text.length() * scope.x(b2.k_2.d(textSize)) * 0.3f;
        for (Object item : placed.items) {
            float[] extent = (float[]) item;
            if (x + half > extent[0] && x - half < extent[1]) {
                return false;
            }
        }
        placed.items.add(new float[] {x - half, x + half, y});
        return true;
    }

    private static String formatLabel(double value) {
        return value == Math.rint(value) && Math.abs(value) < 1e15 ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** The centre line across the whole height, in an ARGB colour. */
    public static void drawOverlay(w0.g_2 scope, int argb) {
        float x = t0.f_2.d(scope.h()) / 2.0f;
        w0.g_2.P(scope, (argb & 0xffffffffL) << 32, na.i_2.n(x, 0.0f), na.i_2.n(x, t0.f_2.b(scope.h())), scope.x(1.0f), 0, 496);
    }

    /** The marker of the current value: a dot of the given size just below ({@code x}, {@code y}). */
    public static void drawIndicator(w0.g_2 scope, long color, float x, float y, float size) {
        float radius = scope.x(size) / 2.0f;
        w0.g_2.drawCircle(scope, color, radius, na.i_2.n(x, y + radius));
    }
}
