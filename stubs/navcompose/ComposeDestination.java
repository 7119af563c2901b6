package navcompose;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;
import kotlin.jvm.functions.Function4;

/**
 * Stand-in (stubs/) for navigation-compose's ComposeNavigator.Destination as the decompiled files call
 * it: content(destination, entry, composer, changed) runs the destination's composable content for a
 * back-stack entry. It hands on to the library's own content (internal to Kotlin); no
 * AnimatedContentScope is given, as no NavHost animates here.
 */
public final class ComposeDestination {
    private ComposeDestination() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void content(ComposeNavigator.Destination destination, NavBackStackEntry entry, Object composer,
            int changed) {
        ((Function4) destination.getContent$navigation_compose_release()).invoke(null, entry, composer, changed);
    }
}
