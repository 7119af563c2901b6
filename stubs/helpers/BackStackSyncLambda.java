package helpers;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;

import java.util.List;

/**
 * Stand-in (stubs/) for navigation-compose NavHost's DisposableEffect block under a made-up name: when the
 * entry's content leaves, the navigator marks the transition of each visible entry complete.
 */
public final class BackStackSyncLambda extends kotlin.jvm.internal.Lambda<Object> implements functions.Evaluator {
    public final Flag pageIndex;
    public final ReadableState visibleEntries;
    public final ComposeNavigator navigator;

    public BackStackSyncLambda(Flag pageIndex, ReadableState visibleEntries, ComposeNavigator navigator) {
        super(1);
        this.pageIndex = pageIndex;
        this.visibleEntries = visibleEntries;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object disposableEffectScope) {
        return (e0.o0_2) () -> {
            for (Object entry : (List<?>) visibleEntries.getValue()) {
                navigator.onTransitionComplete((NavBackStackEntry) entry);
            }
        };
    }
}
