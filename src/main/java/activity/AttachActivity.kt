package activity

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity that hosts the editor, held weakly so a destroyed activity is not kept. */
var attachedActivity: WeakReference<Activity> = WeakReference(null)

fun attachActivity(activity: Activity) {
    attachedActivity = WeakReference(activity)
}
