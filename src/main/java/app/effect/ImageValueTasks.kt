package app.effect

import app.cache.ResultCache
import app.media.MediaBitmap
import app.render.GlTexture
import expr.RamModality
import expr.StoredValue
import expr.TextureType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The conversions that ImageValue.evaluate and its blocking getters start. Each makes one
 * representation of the image from another, publishes it on the image under the image's lock and
 * then runs the follow-up that tells the cache about it, as MappingCoroutine does.
 */

private inline fun publish(image: ImageValue, made: ValueWithContinuation, set: (Any?) -> Unit): Any? {
  synchronized(image) { set(made.x) }
  made.continuation?.p()
  return made.x
}

/** Reads the texture back into a bitmap. */
class BitmapFromTextureTask(
    val cache: ResultCache,
    val image: ImageValue,
    val texture: GlTexture,
    val bitmap: MediaBitmap?,
    continuation: Continuation<*>?,
) : suspend () -> Any? {
  override suspend fun invoke(): Any? =
      publish(image, ImageValue.readTexture(image, texture, cache)) { image.bitmap = it as MediaBitmap? }
}

/** Uploads the bitmap as a texture. */
class TextureFromBitmapTask(
    val cache: ResultCache,
    val image: ImageValue,
    val texture: GlTexture?,
    val bitmap: MediaBitmap,
    continuation: Continuation<*>?,
) : suspend () -> Any? {
  override suspend fun invoke(): Any? =
      publish(image, ImageValue.uploadBitmap(image, bitmap, cache)) { image.texture = it as GlTexture? }
}

/** Decodes the stored file into a bitmap, then uploads that as the texture; null when the file can't be decoded. */
class TextureFromStorageTask(
    val image: ImageValue,
    val storage: StoredValue,
    val cache: ResultCache,
    val texture: GlTexture?,
    continuation: Continuation<*>?,
) : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    val decoded = publish(image, ImageValue.decodeStorage(image, storage, cache)) { image.bitmap = it as MediaBitmap? }
    val bitmap = decoded as MediaBitmap? ?: return null
    return publish(image, ImageValue.uploadBitmap(image, bitmap, cache)) { image.texture = it as GlTexture? }
  }
}

/** ImageValue.getBitmap's block: makes the bitmap if the image holds none. */
class LoadBitmapTask(val image: ImageValue, val cache: ResultCache, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? = image.evaluate(RamModality.instance, cache)
}

/** ImageValue.getTexture's block: makes the texture if the image holds none. */
class LoadTextureTask(val image: ImageValue, val cache: ResultCache, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? = image.evaluate(TextureType.instance, cache)
}
