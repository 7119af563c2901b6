@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import bus.ErrorEvent
import collectionutil.ListPicker
import text.TextSplitter

// The text and launch helpers of ComposeHelpersKt that app.cache.Task calls, in their own part of the facade so that
// the task messages build without the screen helpers.

fun stripChars(s: kotlin.String, vararg chars: kotlin.Char): kotlin.String {
    return ListPicker.pick(TextSplitter.split(s, *chars)) as kotlin.String
}


/** Launches [intent], then [fallback]; if neither can be started, the failure is reported. */
fun startActivitySafely(context: Context, launcher: ActivityResultLauncher<Intent>, intent: Intent, fallback: Intent) {
    try {
        launcher.launch(intent)
    } catch (e: Exception) {
        // The fallback runs only when the first launch throws. If both throw, the error is
        // reported instead of propagating.
        try {
            launcher.launch(fallback)
        } catch (e: Exception) {
            core.AppRegistry.messageBus.post(ErrorEvent("No activity available for action"))
        }
    }
}
