package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stands in for kotlinx.coroutines.internal.ContextScope under its shrunk name: a real CoroutineScope
 * that hands on to the one CoroutineScopeKt.CoroutineScope(context) makes (which adds a Job when the
 * context has none).
 */
public final class c_2 implements CoroutineScope {
    private final CoroutineScope scope;

    public c_2(CoroutineContext context) {
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public String toString() {
        return scope.toString();
    }
}
