package app.extract

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

/**
 * Decodes the frame of a video at the start of the asked time range and hands it to [onFrame]
 * before [extract] returns; a range with no frame hands on nothing.
 */
class VideoExtractor(private val onFrame: (Context, Bitmap, ExtractParameters) -> Unit) {
    fun extract(context: Context, uri: Uri, params: ExtractParameters) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            val frame = retriever.getFrameAtTime(params.fromUs, MediaMetadataRetriever.OPTION_CLOSEST)
            if (frame != null) onFrame(context, frame, params)
        } finally {
            retriever.release()
        }
    }
}
