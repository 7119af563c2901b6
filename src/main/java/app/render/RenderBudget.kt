package app.render

import app.cache2.AppLogger
import app.cache2.OperationMessage

/**
 * The textures of a [TextureManager], most recently used first, with the memory they hold and the
 * limit that [trimSizeTo] and [updateLimit] keep them under. Locked textures are never trimmed. The renderer's GL
 * thread and the activity's main thread both change it, so each change holds its lock.
 */
class RenderBudget {
    @JvmField val entries = ArrayList<GlTexture>()
    @JvmField var usedBytes = 0L
    @JvmField var limit = Long.MAX_VALUE
    @JvmField var total = 0L

    val totalSize: Long get() = usedBytes

    fun totalSize(): Long = usedBytes

    fun textureIterator(): Iterator<GlTexture> = entries.iterator()

    @Synchronized
    fun addFirst(texture: GlTexture) {
        AppLogger.debugLazy(TAG, OperationMessage(this, texture, 0))
        entries.add(0, texture)
        usedBytes += texture.byteSize()
    }

    @Synchronized
    fun moveFirst(texture: GlTexture) {
        AppLogger.debugLazy(TAG, OperationMessage(this, texture, 1))
        if (entries.remove(texture)) entries.add(0, texture)
    }

    @Synchronized
    fun remove(texture: GlTexture) {
        AppLogger.debugLazy(TAG, OperationMessage(this, texture, 2))
        if (entries.remove(texture)) usedBytes -= texture.byteSize()
    }

    /** Deletes the least recently used unlocked textures until at most [size] bytes are held. */
    @Synchronized
    fun trimSizeTo(size: Long) {
        var index = entries.size - 1
        while (usedBytes > size && index >= 0) {
            val texture = entries[index]
            if (texture.lockCount == 0) {
                remove(texture)
                texture.release()
            }
            index--
        }
    }

    fun updateLimit(newLimit: Long) {
        limit = newLimit
        trimSizeTo(newLimit)
    }

    companion object {
        const val TAG = "LruList"

        @JvmStatic
        fun format(value: Any?): String =
            if (value is GlTexture) "${value.id} (${value.width} x ${value.height})" else value.toString()
    }
}
