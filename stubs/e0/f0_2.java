package e0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Stand-in (stubs/) for Compose's CompositionScopedCoroutineScopeCanceller under its obfuscated name:
 * holds the scope that rememberCoroutineScope gives (x) and cancels it when the composition forgets
 * or abandons it.
 */
public final class f0_2 implements compose.runtime.internal.RememberObserver {
    public final CoroutineScope x;

    public f0_2(CoroutineScope x) {
        this.x = x;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        CoroutineScopeKt.cancel(x, null);
    }

    @Override
    public void onAbandoned() {
        CoroutineScopeKt.cancel(x, null);
    }
}
