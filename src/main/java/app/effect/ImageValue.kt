/*
 * Holds one image as any mix of a stored file, an in-memory bitmap and a GL texture, plus an
 * optional procedural form, with its size taken from an evaluation frame. evaluate returns the
 * field that matches a requested modality when it is set. Otherwise it picks a conversion task
 * from what is held and runs it. The companion's decodeStorage, readTexture and uploadBitmap
 * convert file to bitmap, texture to bitmap and bitmap to texture, and pair each result with a
 * follow-up lambda.
 */
package app.effect

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.actions.MessageLambda
import app.cache.ResultCache
import app.cache2.AppLogger
import app.colorpicker.CoroutineScopes
import app.dispatch.DispatcherDefaults
import app.effect4.DebugTag
import app.media.BitmapHolder
import app.media.MediaBitmap
import app.model.unwrapModel
import app.render.GlTexture
import app.render.RenderServices
import app.lazy.TaskLambda
import app.textures.uploadTexture
import app.tools.ToolSets
import expr.NamedModality
import expr.ProceduralForm
import expr.RamModality
import expr.StorageType
import expr.StoredValue
import expr.TextureType
import expr.ValueSource
import plot.geometry.EvalResult

class ImageValue : ValueSource {
  @JvmField var storage: StoredValue? = null

  @JvmField var bitmap: MediaBitmap? = null

  @JvmField var texture: GlTexture? = null

  @JvmField var proceduralForm: ProceduralForm? = null

  /**
   * Source of width and height; every constructor sets it, and the other fields stay null unless
   * that constructor fills one.
   */
  @JvmField val frame: EvalResult

  constructor(frame: EvalResult) {
    bitmap = null
    this.frame = frame
  }

  constructor(texture: GlTexture, frame: EvalResult) {
    this.texture = texture
    this.frame = frame
  }

  constructor(bitmap: MediaBitmap, frame: EvalResult) {
    this.bitmap = bitmap
    this.frame = frame
  }

  constructor(proceduralForm: ProceduralForm, frame: EvalResult) {
    this.proceduralForm = proceduralForm
    this.frame = frame
  }

  override suspend fun evaluate(modality: NamedModality, cache: ResultCache): Any? {
    // Warns when only a procedural form is held, or nothing at all, since no branch below can
    // produce a value from those.
    if (AppLogger.enabled && bitmap == null && texture == null && storage == null) {
      AppLogger.warnLazy("Image", DebugTag(11, modality))
    }
    val resource: (suspend () -> Any?)?
    synchronized(this) {
      val currentTexture = texture
      val currentBitmap = bitmap
      val currentCanonicalSettings = storage
      // Either return a representation already held, or prepare a task that converts one.
      resource =
          if (modality == RamModality.instance) {
            // RAM prefers the held bitmap, then a texture readback, then decoding the stored file.
            when {
              currentBitmap != null -> return currentBitmap
              currentTexture != null -> {
                BitmapFromTextureTask(cache, this, currentTexture, currentBitmap, null)
              }

              currentCanonicalSettings != null -> {
                MappingCoroutine(currentCanonicalSettings, cache, this, currentBitmap, null) as suspend () -> Any?
              }

              else -> null
            }
          } else if (modality == StorageType.instance) {
            // Storage returns the held storage, else a save from the bitmap; a texture alone
            // yields null.
            when {
              currentCanonicalSettings != null -> return currentCanonicalSettings
              currentBitmap != null -> {
                BitmapSaveCoroutine(
                    currentCanonicalSettings,
                    cache,
                    this,
                    currentBitmap,
                    null,
                ) as suspend () -> Any?
              }

              else -> null
            }
          } else if (modality == TextureType.instance) {
            when {
              currentTexture != null -> return currentTexture
              // When both a bitmap and storage are held, this case is skipped and the next branch
              // uploads the bitmap instead of decoding the file.
              currentBitmap == null && currentCanonicalSettings != null -> {
                TextureFromStorageTask(this, currentCanonicalSettings, cache, currentTexture, null)
              }

              currentBitmap != null -> {
                TextureFromBitmapTask(cache, this, currentTexture, currentBitmap, null)
              }

              else -> null
            }
          } else {
            null
          }
    }
    return resource?.invoke()
  }

  /**
   * Bitmap byte count for RAM, stored size for storage, texture byteSize for texture, and 0 when
   * that representation is absent or the modality is another one.
   */
  override fun lengthOf(modality: NamedModality): Long =
      if (modality == RamModality.instance) {
        getByteCount()
      } else if (modality == StorageType.instance) {
        storage?.size ?: 0L
      } else if (modality == TextureType.instance) {
        texture?.let { it.byteSize() } ?: 0L
      } else {
        0L
      }

  // True when the image holds no representation at all.
  override fun isReady(): Boolean {
    return bitmap == null && storage == null && texture == null && proceduralForm == null
  }

  /**
   * Only the storage modality is accepted; a 640 by 480 image stored in 1024 bytes as a.png gives
   * (image 640 480 1024 "a.png"). Throws when no storage is held.
   */
  override fun describe(modality: StorageType): String {
    if (modality != StorageType.instance) {
      throw Exception("Serialization for $modality is not supported.")
    }
    storage?.let { s ->
      return "(image ${width} ${height} ${s.size} \"${s.file.name}\")"
    }
    throw Exception("Serialization for Storage is not supported: storage data is missing.")
  }

  /**
   * Blocks the caller until LoadBitmapTask finishes, then returns the bitmap field, which is null
   * if nothing filled it.
   */
  fun getBitmap(cache: ResultCache): MediaBitmap? {
    AppLogger.debug("Image", "<<<<< getBitmap ${width} x ${height}")
    CoroutineScopes.runBlocking(LoadBitmapTask(this, cache, null))
    AppLogger.debug("Image", ">>>>> getBitmap ${width} x ${height}")
    return bitmap
  }

  val height: Int
    get() = frame.height.toInt()

  fun getByteCount(): Long {
    // Counts the bytes of the held Android bitmap.
    return bitmap?.let { it.bitmap.byteCount.toLong() } ?: 0L
  }

  /**
   * Same blocking pattern as getBitmap, returning the texture field after LoadTextureTask runs.
   */
  fun getTexture(cache: ResultCache): GlTexture? {
    AppLogger.debug("Image", "<<<<< getTexture ${width} x ${height}")
    CoroutineScopes.runBlocking(LoadTextureTask(this, cache, null))
    AppLogger.debug("Image", ">>>>> getTexture ${width} x ${height}")
    return texture
  }

  val width: Int
    get() = frame.width.toInt()

  /**
   * Flags print in the order S, R, T, with o for an absent one, so storage plus texture with no
   * bitmap prints image(640, 480)[SoT].
   */
  override fun toString(): String =
      buildString {
        append("image(")
        append(width)
        append(", ")
        append(height)
        append(")")
        append("[")
        append(if (storage != null) "S" else "o")
        append(if (bitmap != null) "R" else "o")
        append(if (texture != null) "T" else "o")
        append("]")
      }

  companion object {
    init {
      ToolSets.register(
          DispatcherDefaults,
      )
    }

    /**
     * Throws NullPointerException for null storage. A file that BitmapFactory cannot decode,
     * whether it throws or returns null, gives an empty pair, as does a missing cachedResult.
     */
    @JvmStatic
    fun decodeStorage(
        image: ImageValue,
        storage: StoredValue?,
        cache: ResultCache,
    ): ValueWithContinuation {
      storage!!
      val evaluator = image.cachedResult ?: return ValueWithContinuation(null, null)
      val file = storage.file
      val bitmap =
          try {
            BitmapFactory.decodeFile(file.canonicalPath)
          } catch (e: Exception) {
            null
          }
      val mediaBitmap =
          if (bitmap != null) {
            BitmapHolder(bitmap)
          } else {
            null
          }
      if (mediaBitmap != null) {
        return ValueWithContinuation(
            mediaBitmap,
            ReleaseLambda(0, evaluator, cache, image),
        )
      }
      return ValueWithContinuation(null, null)
    }

    /**
     * Reads the texture's pixels back through the render service; the result must be a Bitmap or
     * the cast throws.
     */
    @JvmStatic
    suspend fun readTexture(
        image: ImageValue,
        texture: GlTexture,
        cache: ResultCache,
    ): ValueWithContinuation {
      AppLogger.debugLazy("Image", MessageLambda.bitmapTextureLog)
      val evaluator = image.cachedResult ?: return ValueWithContinuation(null, null)
      val bitmap =
          RenderServices.textureReader.readBitmap(
                  texture,
                  unwrapModel(cache),
              )
              as Bitmap
      val mediaBitmap = BitmapHolder(bitmap)
      return ValueWithContinuation(
          mediaBitmap,
          ReleaseLambda(1, evaluator, cache, image),
      )
    }

    /**
     * Uploads the bitmap's pixels as a new texture and pairs it with a TaskLambda that carries the
     * texture, cache, evaluator and image.
     */
    @JvmStatic
    suspend fun uploadBitmap(
        image: ImageValue,
        bitmap: MediaBitmap,
        cache: ResultCache,
    ): ValueWithContinuation {
      val evaluator = image.cachedResult ?: return ValueWithContinuation(null, null)
      val texture =
          uploadTexture(
                  unwrapModel(cache),
                  bitmap.bitmap,
              )
              as GlTexture
      return ValueWithContinuation(
          texture,
          TaskLambda(texture, cache, evaluator, image, 7),
      )
    }
  }
}
