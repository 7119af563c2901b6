/*
 * Returns video frames, serving them from a per-URI FrameEntry when it already holds one and
 * otherwise extracting one with a VideoExtractor. getFrame holds the mutex for the whole lookup
 * and extraction, so calls on one instance run one at a time. The extractor's callback
 * onBlockComplete stores its bitmap in lastBitmap, which getFrame reads once extract returns.
 * getFrame then saves that bitmap in the entry's frames under the requested time.
 */
package app.video2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.bitmap.Loader
import app.cache2.AppLogger
import app.extract.ExtractParameters
import app.extract.VideoExtractor
import app.ui2.getFilePathFromUri
import java.io.File
import java.util.LinkedHashMap
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class FrameCache(
    scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val dataProvider: Loader,
) {
    private val mutex = Mutex()
    private val entries = LinkedHashMap<String, FrameEntry>()
    /**
     * Written only by onBlockComplete; getFrame clears it before each extraction so a bitmap from
     * an earlier call is never returned.
     */
    private var lastBitmap: Bitmap? = null
    private var duration = 1_000_000_000.0
    @JvmField var pendingFetch: FrameEntry? = null
    // 初始化檔案提取器
    private val loader = VideoExtractor(::onBlockComplete)

    private var lastAccessTime = 0L

    private val io = CoroutineScope(Dispatchers.IO)

    /**
     * 獲取指定視訊幀的位元圖
     * 先嘗試取得已有的幀；若不存在則從影片提取
     */
    @Throws(Exception::class)
    suspend fun getFrame(videoUri: Uri, timeSec: Float): Bitmap {
        var frame: Bitmap? = null
        withContext(Dispatchers.Default) {
            // Released in the finally block, including on the early return after a cache hit.
            mutex.lock()
            try {
                val info = dataProvider.getVideoInfo(videoUri)
                pendingFetch = entryFor(videoUri)
                AppLogger.debug("Video") { "Fetching frame at $timeSec from $pendingFetch" }
                frame = withContext(Dispatchers.IO) { pendingFetch?.getFrame(timeSec) }
                if (frame != null) {
                    AppLogger.debug("Video") { "Frame at $timeSec found in $pendingFetch" }
                    return@withContext
                }
                AppLogger.debug("Video") { "Frame at $timeSec not found in $pendingFetch, extracting" }
                // 依幀率換算目標幀的時間（微秒）
                val frameRate = if (info.frameRate > 0.0) info.frameRate else (info.frameCount - 1L) / (info.durationMs * 0.001)
                val frameDuration = 1.0 / frameRate
                // Example: timeSec 0.5, frameCount 301, 30 fps gives 0.5 × 301 × (1/30) × 1e6 ≈
                // 5016666.67, rounded to 5016667, minus 1 is 5016666 µs; the floor keeps timeSec 0
                // at 0 rather than -1.
                val frameUs = ((timeSec * info.frameCount * frameDuration * 1E06).roundToLong() - 1L).coerceAtLeast(0L)
                AppLogger.debug("Video") { "time=$timeSec fps=$frameRate frameDuration=$frameDuration frameUs=$frameUs" }
                File(getFilePathFromUri(context, videoUri).toString())
                lastBitmap = null
                duration = 1_000_000_000.0
                lastAccessTime = frameUs
                // 以時間戳反轉產生任務 ID
                val taskId = (System.nanoTime() % 100000000000L).toString().reversed()
                // Asks for a one-second window (1,000,000 µs) starting at the target time.
                val params = ExtractParameters(frameUs, frameUs + 1_000_000L, taskId, 0)
                AppLogger.debug("Video") { "Extracting $params, target $lastAccessTime" }
                loader.extract(context, videoUri, params)
                // Null when the callback produced nothing, which makes the method throw below.
                frame = lastBitmap
                lastBitmap?.let { pendingFetch?.frames?.put(timeSec, it) }
            } catch (e: Exception) {
                // Errors are only logged; frame stays null and the caller gets the generic "Frame
                // not found" exception.
                e.printStackTrace()
                AppLogger.debug("Video") { "Failed to get frame" }
            } finally {
                pendingFetch = null
                mutex.unlock()
            }
        }
        return frame ?: throw Exception("Frame not found")
    }

    /**
     * `onBlockComplete` 函數接收提取完成的位元圖並記錄於 `lastBitmap`。
     *
     * @param context 應用程式上下文
     * @param block 提取的位元圖資料
     * @param timeRange 提取幀的時間範圍
     */
    private fun onBlockComplete(context: Context, block: Bitmap, timeRange: ExtractParameters) {
        // If the extractor calls back more than once, the last bitmap wins.
        lastBitmap = block
    }

    /**
     * `entryFor` 函數檢索或創建指定 URI 的 `FrameEntry` 物件。
     *
     * 此函數透過將 URI 儲存在映射中來促進幀條目的管理，確保每個 URI 僅存在單一 `FrameEntry` 實例。
     *
     * @param videoUri 尋找或新增條目的來源路徑
     * @return 與提供的 URI 關聯的 `FrameEntry` 物件
     */
    private fun entryFor(videoUri: Uri): FrameEntry {
        // Keyed by the URI's string form, so equal strings share one entry.
        return entries.getOrPut(videoUri.toString()) {
            FrameEntry(videoUri, context, dataProvider)
        }
    }
}
