/*
 * Keeps the suspended state of GlErrorChecker.check between resumptions: its label, its last
 * result and a frame buffer field.
 */
package app.render;

import expr.GlErrorChecker;

public final class ContinuationState extends ha.c_2 {
    public FrameBuffer frameBuffer;
    public Object result;
    public int label;
    public final GlErrorChecker checker;

    public ContinuationState(GlErrorChecker glErrorChecker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.checker = glErrorChecker;
    }

    @Override
    public final Object l(Object obj) {
        // Records the resumed value and sets label's sign bit before re-entering check with this
        // object as its state.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.checker.check(null, null, this);
    }
}
