package app.activity

import android.app.Activity
import android.view.WindowManager

/** Run on the UI thread: keeps [activity]'s screen on while [keepScreenOn] is true, else lets it turn off. */
class ActivityTask(val activity: Activity, val keepScreenOn: Boolean) : Runnable {
    override fun run() {
        if (keepScreenOn) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
