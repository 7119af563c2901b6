package n;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.relocation.BringIntoViewRequester;

/**
 * Stand-in (stubs/) for the coroutine that foundation's focusable launches on gaining focus, under its
 * obfuscated name: ends a focus interaction still held, emits a new Focus into the interaction source,
 * keeps it in the state, then asks the requester to bring the item into view.
 */
public final class z0_2 extends ha.h_2 implements ma.n_2 {
    private final e0.b1_2 interactionState;
    private final p.m_2 interactionSource;
    private final BringIntoViewRequester requester;
    private int label;

    public z0_2(e0.b1_2 interactionState, p.m_2 interactionSource, BringIntoViewRequester requester, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.interactionState = interactionState;
        this.interactionSource = interactionSource;
        this.requester = requester;
    }

    @Override
    public Object C(Object scope, Object continuation) {
        return ((z0_2) h(scope, (kotlin.coroutines.Continuation) continuation)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation continuation) {
        return new z0_2(interactionState, interactionSource, requester, continuation);
    }

    @Override
    public Object l(Object result) {
        n6.b_2.L0(result);
        if (this.label == 0) {
            a1_2.unfocus(interactionSource, interactionState);
            FocusInteraction.Focus focus = new FocusInteraction.Focus();
            if (interactionSource != null) {
                interactionSource.tryEmit(focus);
            }
            interactionState.setValue(focus);
            this.label = 1;
            if (requester.bringIntoView(null, this) == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
