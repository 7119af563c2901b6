package app.semantics;

import kotlin.ranges.ClosedFloatingPointRange;

/** Stand-in (stubs/) for Compose's ProgressBarRangeInfo under a made-up name: the current value, its range and the number of steps (0: continuous). */
public final class SliderValue {
    public final float current;
    public final ClosedFloatingPointRange<Float> range;
    public final int steps;

    public SliderValue(float current, ClosedFloatingPointRange<Float> range, int steps) {
        this.current = current;
        this.range = range;
        this.steps = steps;
    }
}
