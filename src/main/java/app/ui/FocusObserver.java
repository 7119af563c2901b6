/*
 * Copies the focus value from each focus-change callback into a shared Flag, so composition that
 * reads the Flag sees the latest value. Both kind branches do the same thing.
 */
package app.ui;

import app.checks.Intrinsics;
import app.focus.FocusListener;
import app.focus.FocusState;
import app.locals.FocusKeys;
import compose.runtime.internal.Flag;

public final class FocusObserver implements FocusListener {
    public final int kind;
    public final Flag focusState;

    public FocusObserver(Flag focusState, int kind) {
        this.kind = kind;
        this.focusState = focusState;
    }

    @Override
    public final void onFocusChanged(FocusState state) {
        int kind = this.kind;
        Flag focusState = this.focusState;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(state, "scope");
                // Reads the entry under FocusKeys.focusKey and overwrites the Flag without
                // comparing it to the old value.
                focusState.setValue(state.getValue(FocusKeys.focusKey));
                return;
            default:
                Intrinsics.checkNotNullParameter(state, "scope");
                focusState.setValue(state.getValue(FocusKeys.focusKey));
        }
    }
}
