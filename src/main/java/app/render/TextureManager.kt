package app.render

import android.opengl.GLES20
import app.cache2.AppLogger
import expr.ValueSupplier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Hands out the GL textures that the renderer draws into and keeps their memory within [budget]:
 * before a new texture is made, the least recently used unlocked ones are deleted.
 */
class TextureManager {
    @JvmField val budget = RenderBudget()
    @JvmField val cache = budget
    @JvmField val memory = budget
    @JvmField var maxSize = 0L
    @JvmField var totalMemory = 0L

    /**
     * Makes a texture of the given size; the GL name is generated on [dispatcher] (the GL worker's
     * thread) when given.
     */
    suspend fun allocateTexture(dispatcher: CoroutineDispatcher?, width: Int, height: Int): GlTexture {
        val ids = IntArray(1)
        if (dispatcher != null) {
            // The cache is trimmed (its textures deleted) and the name made where the GL context is current.
            withContext(dispatcher, TextureDeleter(this, budget.limit - width.toLong() * height, null) as suspend CoroutineScope.() -> Any?)
            withContext(dispatcher, TextureGenerator(ids, null) as suspend CoroutineScope.() -> Any?)
        } else {
            GLES20.glGenTextures(1, ids, 0)
        }
        return register(ids[0], width, height, 0)
    }

    /** Makes a texture of the given size on the current GL thread. */
    fun obtainTexture(width: Int, height: Int): GlTexture {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        return register(ids[0], width, height, 1)
    }

    private fun register(id: Int, width: Int, height: Int, kind: Int): GlTexture {
        val sizeBefore = budget.usedBytes
        budget.trimSizeTo(budget.limit - width.toLong() * height)
        AppLogger.debugLazy(TAG, TextureTrimLog(sizeBefore, this, width, height, kind))
        AppLogger.debugLazy(TAG, TextureAllocation(width, height, this, 0))
        maxSize = maxOf(maxSize, budget.usedBytes + width.toLong() * height)
        val texture = GlTexture(id, width, height)
        texture.addObserver { budget.remove(it) }
        budget.addFirst(texture)
        return texture
    }

    /** Marks the texture as the most recently used. */
    fun bind(texture: GlTexture) {
        budget.moveFirst(texture)
    }

    fun deleteTexture(texture: GlTexture) {
        AppLogger.debugLazy(TAG, TextureDeleteLog(texture, this, 0))
        budget.remove(texture)
        texture.release()
        AppLogger.debugLazy(TAG, TextureDeleteLog(texture, this, 1))
    }

    /** Deletes every texture. */
    fun release() {
        for (texture in synchronized(budget) { ArrayList(budget.entries) }) {
            deleteTexture(texture)
        }
    }

    /** Lists, after [label], the textures of at least [minPixels] pixels. */
    fun describe(label: String, minPixels: Int): String =
        ValueSupplier(label, this, minPixels, 2).describe()

    companion object {
        const val TAG = "TextureManager"
    }
}
