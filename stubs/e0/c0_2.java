package e0;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in (stubs/) for Compose's CompositionImpl under its obfuscated name. The stand-in runtime
 * composes once and recomposes nothing by itself, so this keeps the bookkeeping: q(scope, instance)
 * marks a scope invalid, w(value) records a state written since the last pass, a() disposes.
 */
public class c0_2 implements g0_2 {
    public final Set<Object> invalidScopes = new LinkedHashSet<>();
    public final Set<Object> modified = new LinkedHashSet<>();
    public boolean disposed;

    /** Marks the scope for recomposition; returns whether it was taken (not after disposal). */
    public boolean q(o1_2 scope, Object instance) {
        return !disposed && invalidScopes.add(scope);
    }

    public void w(Object value) {
        modified.add(value);
    }

    @Override
    public void a() {
        disposed = true;
        invalidScopes.clear();
        modified.clear();
    }
}
