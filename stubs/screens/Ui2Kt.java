package screens;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stand-in (stubs/) for navigation-compose's NavGraphBuilderKt under a made-up name: composable(route, content)
 * adds the destination through the real composable; the content takes (entry, composer, changed), as the
 * library's older overload (hidden from Java) did, so the animated scope is dropped.
 */
public final class Ui2Kt {
    private Ui2Kt() {
    }

    public static void composable(NavGraphBuilder builder, String route, Function3 content) {
        Function4 withScope = (scope, entry, composer, changed) -> {
            content.invoke(entry, composer, changed);
            return Unit.INSTANCE;
        };
        NavGraphBuilderKt.composable(builder, route, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, withScope);
    }
}
