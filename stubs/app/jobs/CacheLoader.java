package app.jobs;

import compose.runtime.internal.Flag;

/**
 * Stand-in (stubs/) for Compose foundation's TextFieldScrollerPosition under a made-up name: how far a
 * single-line field's text is scrolled sideways (offset, in px, held as state), kept between 0 and how much
 * wider the text is than the field. The stand-in lays out no cursor, so the offset only moves when it is set.
 */
public final class CacheLoader {
    public final Flag<Float> offset = new Flag<>(0f);

    /** The field is containerSize px wide and its text textFieldSize px: the offset stays in the new range. */
    public void update(int containerSize, int textFieldSize) {
        float maximum = Math.max(0, textFieldSize - containerSize);
        offset.setValue(Math.min(Math.max(offset.getValue(), 0f), maximum));
    }
}
