/*
 * A two-step coroutine: its first resume asks for the whole item, with no rectangle, and may
 * suspend; the next resume returns Unit.
 */
package p7;

import androidx.compose.foundation.relocation.BringIntoViewRequester;

/** Stand-in (stubs/) for the coroutine of a BringIntoView request under its obfuscated name: asks the real requester to bring its item into view. */
public final class n0_2 extends ha.h_2 implements ma.n_2 {
    private final BringIntoViewRequester requester;
    private int label;

    public n0_2(BringIntoViewRequester requester, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.requester = requester;
    }

    @Override
    public Object C(Object scope, Object continuation) {
        return ((n0_2) h(scope, (kotlin.coroutines.Continuation) continuation)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation continuation) {
        return new n0_2(requester, continuation);
    }

    @Override
    public Object l(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            n6.b_2.L0(result);
            this.label = 1;
            if (requester.bringIntoView(null, this) == suspended) {
                return suspended;
            }
        } else {
            n6.b_2.L0(result);
        }
        return kotlin.Unit.INSTANCE;
    }
}
