@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens [uri] (a saved image or video) in the viewer the system picks for [mimeType]. */
fun openWithViewer(activity: Activity, uri: Uri, mimeType: String) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, mimeType)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    activity.startActivity(intent)
}
