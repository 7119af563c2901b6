package app.lazy;

import app.unit.IntOffset;
import compose.runtime.internal.Flag;

/**
 * Stand-in (stubs/) for one placeable's entry in Compose foundation's lazy item placement animator under a
 * made-up name: its animated offset (a packed IntOffset), the target offset it moves to, and whether the
 * animation is in progress.
 */
public final class LineSlot {
    public final Flag offsetState = new Flag(new IntOffset(0L));
    public long endOffset;
    public final Flag visibleState = new Flag(Boolean.FALSE);
}
