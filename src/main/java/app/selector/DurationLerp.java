/*
 * Turns a timestamp into a float by passing the time elapsed since startTime, measured against a
 * fixed 500 ms span, through smoothStepClamped, then combining the result with fromValue and
 * toValue.
 */
package app.selector;

import app.imagefx.ui.UiUtilsKt;

public final class DurationLerp implements LongToFloat {
    public final long startTime;
    public final long durationMillis;
    public final float fromValue;
    public final float toValue;

    public DurationLerp(long startTime, float fromValue, float toValue) {
        this.startTime = startTime;
        // The duration is always 500 ms; the constructor takes no duration argument.
        this.durationMillis = 500L;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    @Override // app.selector.LongToFloat
    public final float toFloat(long time) {
        float smooth = UiUtilsKt.smoothStepClamped(0.0f, this.durationMillis, time - this.startTime);
        float to = this.toValue;
        float from = this.fromValue;
        return androidx.activity.g_2.e(to, from, smooth, from);
    }
}
