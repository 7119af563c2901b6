package t3;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorState;

/**
 * Stand-in (stubs/) for navigation-compose's DialogNavigator under its shrunk name, a real Navigator:
 * b() its state, whose f(entry, saveState) pops the entry (NavigatorState.popWithTransition).
 */
@Navigator.Name("dialog")
public final class i_2 extends Navigator<NavDestination> {
    public final class State {
        public void f(NavBackStackEntry entry, boolean saveState) {
            getState().popWithTransition(entry, saveState);
        }
    }

    @Override
    public NavDestination createDestination() {
        return new NavDestination(this);
    }

    public State b() {
        return new State();
    }
}
