package app.lazy;

import app.unit.IntOffset;
import kotlin.coroutines.Continuation;

/**
 * Stand-in (stubs/) under a made-up name for the job of Compose foundation's lazy item placement animator that
 * ends a placement animation: the animated offset snaps to its target and the animation is no longer in
 * progress.
 */
public final class LinePlacement implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final LineSlot slot;

    public LinePlacement(LineSlot slot, Continuation completion) {
        this.slot = slot;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        slot.offsetState.setValue(new IntOffset(slot.endOffset));
        slot.visibleState.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
