package disposal;

import androidx.lifecycle.LifecycleObserver;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogNavigator;

/**
 * Stand-in (stubs/) for navigation-compose's dialog host onDispose lambdas (a DisposableEffectResult,
 * e0.o0_2): kind 6 completes the entry's transition on the DialogNavigator, kind 7 removes the
 * observer from the entry's lifecycle.
 */
public final class DisposeCallback implements e0.o0_2 {
    public final Object target;
    public final int kind;
    public final Object arg;

    public DisposeCallback(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void a() {
        if (kind == 6) {
            ((DialogNavigator) target).onTransitionComplete$navigation_compose_release((NavBackStackEntry) arg);
        } else {
            ((NavBackStackEntry) target).getLifecycle().removeObserver((LifecycleObserver) arg);
        }
    }
}
