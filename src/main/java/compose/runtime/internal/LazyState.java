/*
 * Read-only state whose getValue forwards to a Lazy created once from the callback passed to the
 * constructor.
 */
package compose.runtime.internal;

import core.Lazy;
import functions.ActionCallback;

public final class LazyState implements ReadableState {
    public final Lazy lazy;

    public LazyState(ActionCallback actionCallback) {
        this.lazy = new Lazy(actionCallback);
    }

    @Override // compose.runtime.internal.ReadableState
    public final Object getValue() {
        return this.lazy.getValue();
    }
}
