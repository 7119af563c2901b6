/*
 * Value object pairing a current screen with an onStart flag, with equality, hashing and a
 * readable string over both fields.
 */
package app.effects2;

import runtime.Intrinsics;

public final class MenuState {
    public final Object currentScreen;
    public final boolean onStart;

    public MenuState(Object currentScreen, boolean z) {
        this.currentScreen = currentScreen;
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
        // hashCode calls currentScreen.hashCode directly, so it needs a non-null screen, even
        // though equals compares screens with areEqual.
        int hashCode = this.currentScreen.hashCode() * 31;
        boolean z = this.onStart;
        // The flag adds 1 when true and 0 when false; a screen hash of 7 with onStart true gives 7
        // * 31 + 1 = 218.
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return util.StringBuilders.finish(new StringBuilder("MenuState(currentScreen=").append(this.currentScreen).append(", onStart="), this.onStart, ')');
    }
}
