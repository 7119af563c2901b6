/*
 * Supplies the ViewModelStore of the given activity when invoked with no arguments. kind has no
 * effect on the result, because both branches fetch the same store.
 */
package app.actions;

import app.ui2.AbstractLogMessage;
import checks.Intrinsics;
import functions.ActionCallback;

public final class ViewModelStoreProvider extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final androidx.activity.ComponentActivity owner;

    public ViewModelStoreProvider(androidx.activity.ComponentActivity owner, int i) {
        super(0);
        this.kind = i;
        this.owner = owner;
    }

    public final androidx.lifecycle.ViewModelStore obtainViewModelStore() {
        switch (this.kind) {
            case 0:
                {
                    // The store is fetched on each call rather than cached, so it reflects the
                    // activity at the time of invocation.
                    androidx.lifecycle.ViewModelStore store = this.owner.getViewModelStore();
                    // Throws instead of returning null, so callers never receive a null store.
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return store;
                }
            default:
                {
                    androidx.lifecycle.ViewModelStore store = this.owner.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return store;
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return obtainViewModelStore();
            default:
                return obtainViewModelStore();
        }
    }
}
