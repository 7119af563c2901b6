package app.selector

import android.graphics.Bitmap
import app.render.GlContextHolder
import app.textures.uploadTexture
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun BitmapUploadJob(
    source: GlContextHolder,
    bitmap: Bitmap,
): Any? {
    // Runs on the GL context so the texture is assigned there.
    return uploadTexture(source, bitmap)
}

/** The job in the form its Java caller builds and runs it (the continuation slot is unused). */
class BitmapUploadJob(
    private val source: GlContextHolder,
    private val bitmap: Bitmap,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(launchScope: CoroutineScope) = BitmapUploadJob(source, bitmap)
}
