/*
 * Static forwarders to ColumnLayout's range helpers, each returning the FilterConfig that
 * ColumnLayout builds from the given bounds and config.
 */
package app.compose;

import expr.FilterConfig;

/** More parameter range helpers under a second holder name; see ColumnLayout for the three ranges. */
public final class ColumnLayoutKt {
    private ColumnLayoutKt() {
    }

    public static FilterConfig withSliderRange(double low, double high, FilterConfig config) {
        return ColumnLayout.withSliderRange(low, high, config);
    }

    public static FilterConfig withLimits(double low, double high, FilterConfig config) {
        return ColumnLayout.withLimits(low, high, config);
    }

    public static FilterConfig withRandomRange(double low, double high, FilterConfig config) {
        // The random range goes to ColumnLayout.randomOffset, whose name differs from this one's.
        return ColumnLayout.randomOffset(low, high, config);
    }

    public static FilterConfig withStep(double step, FilterConfig config) {
        // The step goes to ColumnLayout.withScale.
        return ColumnLayout.withScale(step, config);
    }
}
