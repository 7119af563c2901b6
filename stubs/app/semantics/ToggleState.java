package app.semantics;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in (stubs/) for Compose's ScrollAxisRange under a made-up name: value and maxValue give the scroll
 * position and its end as floats each time they are read; reverseScrolling tells whether the axis runs backwards.
 */
public final class ToggleState {
    public final Function0<?> value;
    public final Function0<?> maxValue;
    public final boolean reverseScrolling;

    public ToggleState(Function0<?> value, Function0<?> maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }
}
