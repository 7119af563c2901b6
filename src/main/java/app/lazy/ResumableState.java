/*
 * Continuation frame for a suspend call in LazyListLayout. invokeSuspend stores the resumed
 * result, sets the sign bit of label and re-enters owner.resume with this frame, which tracks
 * progress in label.
 */
package app.lazy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableState extends ContinuationImpl {
    public int label;
    public Object result;
    public Continuation value;
    public final LazyListLayout owner;

    public ResumableState(LazyListLayout lazyListLayout, Continuation continuation) {
        super(continuation);
        owner = lazyListLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
