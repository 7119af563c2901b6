package app.navigation.compose

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavBackStackEntryState
import app.activity.ActivityTask
import app.cache2.AppLogger
import app.selector.KeepScreenOnLogger
import app.ui.CleanupTask
import app.navigation.n_2
import app.navigation.y_2

/**
 * Kind 0 rebuilds a navigation controller from a saved bundle; any other kind is a DisposableEffect body.
 */
class ContextFunction(val context: Context, val kind: Int) : (Any?) -> Any {

    /**
     * Kind 0 requires a Bundle argument; any other type fails the cast.
     */
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val bundle = o as Bundle
                val navController: n_2 = y_2(context)
                val composeNavigator = ComposeNavigator()
                val navigatorProvider = navController.w
                // Both navigators are registered on the controller's provider before any saved
                // state is read into it.
                navigatorProvider.a(composeNavigator)
                navigatorProvider.a(DialogNavigator())
                // Parcelable values in the bundle are unparceled with this class loader, so it
                // must be set before the arrays are read.
                bundle.classLoader = navController.a.classLoader
                navController.d = bundle.getBundle("android-support-nav:controller:navigatorState")
                navController.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
                val backStackStates = navController.n
                // Stale back stack states are dropped so that only the ones in this bundle remain.
                backStackStates.clear()
                val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                // The two lists are read in parallel: the destination id at index k maps to the
                // string at index k, so ids must be at least as long as destIds.
                if (destIds != null && ids != null) {
                    var index = 0
                    for (destId in destIds) {
                        navController.m.put(destId, ids[index])
                        index++
                    }
                }
                val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                if (stateIds != null) {
                    for (stateId in stateIds) {
                        val savedStates = bundle.getParcelableArray(
                            "android-support-nav:controller:backStackStates:" + stateId
                        )
                        // An id with no saved array is skipped and gets no entry in the map.
                        if (savedStates != null) {
                            val entryStates = ArrayDeque<NavBackStackEntryState>(savedStates.size)
                            for (parcelable in savedStates) {
                                entryStates.add(parcelable as NavBackStackEntryState)
                            }
                            backStackStates.put(stateId, entryStates)
                        }
                    }
                }
                // A missing key reads as false.
                navController.f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                return navController
            }
            else -> {
                // A non-Activity context skips the UI-thread task; the log and the returned task
                // still run.
                val activity: Activity? = if (context is Activity) context else null
                if (activity != null) {
                    activity.runOnUiThread(ActivityTask(activity, true))
                }
                AppLogger.debugLazy("VideoCompute", KeepScreenOnLogger.INSTANCE)
                return CleanupTask(12, context)
            }
        }
    }
}
