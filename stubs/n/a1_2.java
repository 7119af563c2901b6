package n;

import androidx.compose.foundation.interaction.FocusInteraction;

/**
 * Stand-in (stubs/) for the coroutine that foundation's focusable launches on losing focus, under its
 * obfuscated name: a focus interaction still held is ended with an Unfocus and the state cleared.
 */
public final class a1_2 extends ha.h_2 implements ma.n_2 {
    private final p.m_2 interactionSource;
    private final e0.b1_2 interactionState;

    public a1_2(p.m_2 interactionSource, e0.b1_2 interactionState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.interactionSource = interactionSource;
        this.interactionState = interactionState;
    }

    static void unfocus(p.m_2 interactionSource, e0.b1_2 interactionState) {
        FocusInteraction.Focus focus = (FocusInteraction.Focus) interactionState.getValue();
        if (focus != null) {
            if (interactionSource != null) {
                interactionSource.tryEmit(new FocusInteraction.Unfocus(focus));
            }
            interactionState.setValue(null);
        }
    }

    @Override
    public Object C(Object scope, Object continuation) {
        return ((a1_2) h(scope, (kotlin.coroutines.Continuation) continuation)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation continuation) {
        return new a1_2(interactionSource, interactionState, continuation);
    }

    @Override
    public Object l(Object result) {
        n6.b_2.L0(result);
        unfocus(interactionSource, interactionState);
        return kotlin.Unit.INSTANCE;
    }
}
