package app.state;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;
import app.cache2.ObservableItemCollector;
import app.effects2.EffectGroup;
import compose.runtime.internal.DisposableEffectResult;
import compose.runtime.internal.ReadableState;

import java.util.List;

/**
 * What a DisposableEffect leaves behind, run when the effect goes; kind picks the step. Kind 8 (the
 * navigation host) marks the transition of every entry of the back stack in state as complete; any
 * other kind (10, an effect group's observer) removes the observer from the group's observable.
 */
public final class DisposableEffectHandle implements DisposableEffectResult {
    public final Object state;
    public final int kind;
    public final Object target;

    public DisposableEffectHandle(Object state, int kind, Object target) {
        this.state = state;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        switch (kind) {
            case 8:
                for (NavBackStackEntry entry : (List<NavBackStackEntry>) ((ReadableState) state).getValue()) {
                    ((ComposeNavigator) target).onTransitionComplete(entry);
                }
                return;
            default:
                ObservableItemCollector observable = ((EffectGroup) state).observable;
                observable.remove2(target);
        }
    }
}
