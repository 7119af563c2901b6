package app.effects2;

import animation.AnimationHelpers;
import runtime.Intrinsics;
import app.imagefx.ui.UiUtilsKt;

/**
 * Value type: two states are equal when both the screen and the onStart flag match.
 */
public final class MenuState {
    public final UiUtilsKt currentScreen;
    public final boolean onStart;

    public MenuState(UiUtilsKt uiUtilsKt, boolean z) {
        this.currentScreen = uiUtilsKt;
        this.onStart = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuState)) {
            return false;
        }
        MenuState menuState = (MenuState) obj;
        return Intrinsics.areEqual(this.currentScreen, menuState.currentScreen) && this.onStart == menuState.onStart;
    }

    @Override
    public final int hashCode() {
        // currentScreen must be non-null here, although equals accepts null. The hash is screen
        // hash * 31 + (onStart ? 1 : 0); for example, 7 with true gives 218.
        int hashCode = this.currentScreen.hashCode() * 31;
        boolean z = this.onStart;
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return AnimationHelpers.appendAndClose(new StringBuilder("MenuState(currentScreen=").append(this.currentScreen).append(", onStart="), this.onStart, ')');
    }
}
