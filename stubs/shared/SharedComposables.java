package shared;

/**
 * Stand-in (stubs/) under a made-up holder name for material-icons' cache of the Filled.Input icon: the
 * swipe-to-dismiss background builds the vector on first use and keeps it here.
 */
public final class SharedComposables {
    public static vectors.ImageVector inputIcon;

    private SharedComposables() {
    }
}
