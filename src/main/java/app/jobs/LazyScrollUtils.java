package app.jobs;

import app.selector.VisibleItems;
import compose.runtime.internal.Flag;

import java.util.List;

/** The window of a horizontally scrolled row of items whose start positions (in dp, ascending) are known. */
public final class LazyScrollUtils {
    private LazyScrollUtils() {
    }

    /**
     * The items that the window from..to shows: from the one that starts at or before from (the first item when
     * none does) to the last one that starts before to, inclusive. The offset is where the first of them starts,
     * relative to from.
     */
    public static VisibleItems findVisibleItems(List positions, float from, float to) {
        int start = 0;
        int end = 0;
        for (int i = 0; i < positions.size(); i++) {
            float position = ((Number) positions.get(i)).floatValue();
            if (position <= from) {
                start = i;
            }
            if (position < to) {
                end = i;
            }
        }
        float offset = positions.isEmpty() ? 0.0f : ((Number) positions.get(start)).floatValue() - from;
        return new VisibleItems(start, end, offset);
    }

    /** The current value of a progress state, as a float. */
    public static float fractionOf(Flag progressState) {
        return ((Number) progressState.getValue()).floatValue();
    }
}
