/*
 * Kotlin function object whose kind, fixed at construction, picks which of two unrelated results
 * invoke returns.
 */
package app.navigation.compose

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.activity.ActivityTask
import app.cache2.AppLogger
import app.selector.KeepScreenOnLogger
import app.ui.CleanupTask

/**
 * Kind 0 rebuilds a navigation controller from a saved bundle; any other kind is a DisposableEffect body.
 */
class ContextFunction(val context: Context, val kind: Int) : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 requires a Bundle argument, and any other argument fails with
                // ClassCastException.
                val bundle = o as Bundle
                val navController = NavHostController(context)
                // These are the androidx ComposeNavigator and DialogNavigator named in the
                // imports, not the same-named classes in this package.
                navController.navigatorProvider.addNavigator(ComposeNavigator())
                navController.navigatorProvider.addNavigator(DialogNavigator())
                navController.restoreState(bundle)
                return navController
            }
            else -> {
                // A non-Activity context skips the UI-thread task but still logs and returns the
                // cleanup object.
                val activity: Activity? = if (context is Activity) context else null
                if (activity != null) {
                    activity.runOnUiThread(ActivityTask(activity, true))
                }
                AppLogger.debugLazy("VideoCompute", KeepScreenOnLogger.INSTANCE)
                // The CleanupTask built from 12 and the context is the value handed back as the
                // effect's result.
                return CleanupTask(12, context)
            }
        }
    }
}
