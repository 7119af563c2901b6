/*
 * Extracts frames from the video behind a URI and sends results to the listener through an
 * extraction callback. The URI is first resolved to a file path. Any exception from resolving or
 * extracting is printed and logged at debug level, so it never reaches the caller.
 */
package app.selector

import android.net.Uri
import app.cache2.AppLogger
import app.extract.ExtractParameters
import app.extract.FrameExtractor
import app.ui2.getFilePathFromUri
import com.bravotec.cymevia.MainActivity
import java.io.File

suspend fun VideoFileProcessJob(
    activity: MainActivity,
    uri: Uri,
    listener: (Any?) -> Unit
) {
    val extractor = FrameExtractor(
        ExtractCallback(
            callback = listener,
        )
    )

    try {
        val filePath = getFilePathFromUri(activity, uri)
        val file = File(filePath.toString())
        val params = ExtractParameters(0L, 1000000L, null, 0x10)
        extractor.extract(file.absolutePath, params)
    } catch (e: Exception) {
        e.printStackTrace()
        AppLogger.debugLazy("Video", FrameExtractFailedMessage.INSTANCE)
    }
}
