package app.expr.ui;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * DelayedAnimateLaunch.kt's step in the form its Java caller (PreviewBoxContent) builds it: the
 * LaunchedEffect block that, a little after a "modifier" section appears, brings it into view.
 */
public final class DelayedAnimateLaunch extends ha.h_2 implements ma.n_2 {
    public final CoroutineScope scope;
    public final BringIntoViewRequester requester;
    public final float target;
    private int label;

    public DelayedAnimateLaunch(CoroutineScope scope, BringIntoViewRequester requester, float target, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.requester = requester;
        this.target = target;
    }

    @Override
    public Continuation h(Object value, Continuation completion) {
        return new DelayedAnimateLaunch(this.scope, this.requester, this.target, completion);
    }

    @Override
    public Object C(Object effectScope, Object completion) {
        return ((DelayedAnimateLaunch) h(effectScope, (Continuation) completion)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object l(Object result) {
        if (this.label == 0) {
            this.label = 1;
            // Either the step's end, or COROUTINE_SUSPENDED: then the result comes back here.
            return DelayedAnimateLaunchKt.DelayedAnimateLaunch(this.scope, this.requester, this.target, this);
        }
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
