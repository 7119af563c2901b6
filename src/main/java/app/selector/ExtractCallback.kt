package app.selector

import app.cache2.AppLogger
import app.extract.ExtractedFrame

/**
 * What a FrameExtractor tells of its work, for VideoFileProcessJob: each frame is logged and its
 * bitmap handed to [callback] as it comes; the end is logged.
 */
class ExtractCallback(private val callback: (Any?) -> Unit) {
    fun onFrameExtracted(frame: ExtractedFrame) {
        AppLogger.debugLazy("Video", FrameDebugLabel(frame, 0))
        callback(frame.bitmap)
    }

    fun onAllFramesExtracted() = AppLogger.debugLazy("Video", ExtractDoneMessage.INSTANCE)
}
