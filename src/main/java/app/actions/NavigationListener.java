/*
 * Reacts to navigation changes for the retained editor model. When a new destination arrives, it
 * takes the route of the entry held in backStackEntry as the route being left and logs both
 * routes. When that route belongs to the video screens, it clears the pending video request or
 * cancels the Job held in focusedNode.
 */
package app.actions;

import app.cache2.AppLogger;

import app.effects2.EditorViewModel2;
import app.effects2.MessageKind;

public final class NavigationListener {
    public final EditorViewModel2 retainedModel;
    /**
     * Its value is read as the NavBackStackEntry still current when the callback runs.
     */
    public final e0.r2_2 backStackEntry;

    public NavigationListener(EditorViewModel2 retainedModel, e0.b1_2 backStackEntry) {
        this.retainedModel = retainedModel;
        this.backStackEntry = backStackEntry;
    }

    /**
     * Nothing happens when the route is unchanged. Leaving "video" for anything except
     * "video-compute" clears the video creation request (gestureState). Leaving "video-compute" calls a(null) on
     * focusedNode's value when one is set.
     */
    public final void onDestinationChanged(androidx.navigation.NavController controller, androidx.navigation.NavDestination destination) {
        n6.b_2.B(controller, "controller");
        n6.b_2.B(destination, "destination");
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) this.backStackEntry.getValue();
        androidx.navigation.NavDestination currentDestination;
        String route;
        // No entry, or an entry without a destination, leaves route null, so the route being left
        // is logged as null.
        if (entry != null && (currentDestination = entry.getDestination()) != null) {
            route = currentDestination.getRoute();
        } else {
            route = null;
        }
        String route2 = destination.getRoute();
        AppLogger.INSTANCE.debugLazy("BigLab", new DescriptionLambda(0, route, route2));
        if (!n6.b_2.u(route, route2)) {
            if (n6.b_2.u(route, "video")) {
                // For example, going from video to video-compute changes nothing here, while going
                // from video to home passes null to gestureState.j.
                if (!n6.b_2.u(destination.getRoute(), "video-compute")) {
                    AppLogger.INSTANCE.debugLazy("RetainedModel", MessageKind.STOP_VIDEO_CREATION);
                    this.retainedModel.getViewModel().gestureState.j(null);
                }
            } else if (n6.b_2.u(route, "video-compute")) {
                kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) this.retainedModel.getViewModel().focusedNode.getValue();
                if (job != null) {
                    // A null cause means kotlinx cancels the Job with a default
                    // CancellationException.
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
            }
        }
    }
}
