package app.navigation;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorState;

/**
 * Stand-in (stubs/) for androidx.navigation.Navigator as its navigate(entries) mapping sees it, under a
 * made-up name: resolve(destination) is navigate(destination, ...) of the navigator, and getState() the
 * navigator's state (protected in Navigator, so the navigator hands it in).
 */
public final class NavigatorLookup {
    private final Navigator navigator;
    private final NavigatorState state;

    public NavigatorLookup(Navigator navigator, NavigatorState state) {
        this.navigator = navigator;
        this.state = state;
    }

    @SuppressWarnings("unchecked")
    public NavDestination resolve(NavDestination destination) {
        return navigator.navigate(destination, null, null, null);
    }

    public NavigatorState getState() {
        return state;
    }
}
