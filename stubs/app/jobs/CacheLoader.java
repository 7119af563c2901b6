package app.jobs;

import compose.runtime.internal.Flag;

/**
 * Stand-in (stubs/) for Compose foundation's TextFieldScrollerPosition under a made-up name: how far a
 * single-line field's text is scrolled sideways (offset, in px, held as state), kept within 0..maximum,
 * where maximum is how much wider the text is than the field. The stand-in lays out no cursor, so the
 * offset only moves when it is set.
 */
public final class CacheLoader {
    public final Flag<Float> offset = new Flag<>(0f);
    public final Flag<Float> maximum = new Flag<>(0f);

    /** The field is containerSize px wide and its text textFieldSize px: the range and the offset follow. */
    public void update(int containerSize, int textFieldSize) {
        float max = Math.max(0, textFieldSize - containerSize);
        maximum.setValue(max);
        offset.setValue(Math.min(Math.max(offset.getValue(), 0f), max));
    }
}
