package util

import android.app.Activity

/** Providers of the started activity: an activity adds its provider in onStart and removes it in onStop. */
object ActivityCallbacks {
    val listeners = ArrayList<() -> Activity>()
}
