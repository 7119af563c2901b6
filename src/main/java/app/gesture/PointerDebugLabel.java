/*
 * Formats a MultiTouchHandler's pointer state as a one-line debug string. The tracker is held by
 * reference and read only when describe() or invoke() runs, so the text shows its state at that
 * moment, not at construction.
 */
package app.gesture;

import app.eval.ActionCallback;
import app.ui2.AbstractLogMessage;

import java.util.Map;

/**
 * Lazily built debug message about a {@link MultiTouchHandler}.
 */
public final class PointerDebugLabel extends AbstractLogMessage implements ActionCallback {

    /** Selects which message {@link #describe()} builds. */
    public final int kind;

    public final MultiTouchHandler tracker;

    public PointerDebugLabel(MultiTouchHandler tracker, int kind) {
        super(0);
        this.kind = kind;
        this.tracker = tracker;
    }

    /**
     * Kind 0 gives the previous and current pointer counts, and kind 1 gives the previous ids and
     * the ids in the current sample. Every other kind, such as 2 or -1, gives the tap message with
     * travelDistance.
     */
    public final String describe() {
        int kind = this.kind;
        MultiTouchHandler tracker = this.tracker;
        switch (kind) {
            case 0:
                return "lastCount = " + tracker.getPreviousPointerCount() + "  currentCount = " + tracker.getCurrentPointerCount();
            case 1: {
                StringBuilder builder = new StringBuilder("lastPointerIds = ").append(tracker.getPreviousPointerIds())
                        .append("  currentPointerIds = ");
                PointerState state = tracker.getCurrentSample();
                // With no current sample, or a sample whose positions map is null, the current ids
                // print as "null".
                Map positions = state != null ? state.positions : null;
                return builder.append(positions != null ? positions.keySet() : null).toString();
            }
            default:
                return "Tap! travel since down: " + tracker.travelDistance;
        }
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return describe();
            case 1:
                return describe();
            default:
                return describe();
        }
    }
}
