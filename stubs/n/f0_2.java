package n;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;

/**
 * Stand-in (stubs/) for the DisposableEffect body of Compose foundation's clickable under its obfuscated name
 * (kinds 3 and 4, its two uses): when the effect goes, a press still held in state is cancelled on the
 * interaction source and the state cleared.
 */
public final class f0_2 implements ma.k_2 {
    private final compose.runtime.internal.b1_2 state;
    private final MutableInteractionSource interactionSource;
    private final int kind;

    public f0_2(compose.runtime.internal.b1_2 state, MutableInteractionSource interactionSource, int kind) {
        this.state = state;
        this.interactionSource = interactionSource;
        this.kind = kind;
    }

    @Override
    public Object G(Object effectScope) {
        return (e0.o0_2) () -> {
            PressInteraction.Press press = (PressInteraction.Press) state.getValue();
            if (press != null) {
                interactionSource.tryEmit(new PressInteraction.Cancel(press));
                state.setValue(null);
            }
        };
    }
}
