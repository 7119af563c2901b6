package app.render

import android.opengl.GLES20
import app.cache2.AppLogger
import app.cache2.ObservableItemCollector
import app.cache2.ObserverCollection
import app.gl.BillingDialogs
import expr.TextureLockLog

class GlTexture(@JvmField val id: Int, @JvmField val width: Int, @JvmField val height: Int) : ObservableItemCollector {
    private val pool = ObserverCollection()
    /**
     * Equality needs both id and this serial, so two instances with the same id are still different.
     */
    private val _serial = System.nanoTime()
    @JvmField var deleted = false
    @JvmField var lockCount = 0

    /** The name the texture lists show it under: its id and size, e.g. "tex 5 100x50". */
    @JvmField val label = "tex $id ${width}x$height"

    /**
     * Add an observer to be notified when this texture is deleted.
     *
     * An evaluation adds one off the main thread while onStop may delete the texture, so both hold the list's lock.
     *
     * @param observer Observer to be notified.
     */
    fun addObserver(observer: (GlTexture) -> Unit) = synchronized(pool) {
        pool.add2(ma.k_2 { observer(it as GlTexture) })
    }

    /**
     * Delete the texture.
     */
    fun release() = synchronized(pool) {
        GLES20.glDeleteTextures(1, intArrayOf(id), 0)
        BillingDialogs.deletedTextureCount++
        if (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
            AppLogger.debugLazy("Tex", TextureLockLog(this, 4))
        }
        // Observers run before deleted is set and are then dropped, so a later release notifies
        // nobody.
        pool.accept(this)
        deleted = true
        pool.clear2()
    }

    fun byteSize(): Long {
        return (width * height).toLong()
    }

    fun lock() {
        lockCount++
        AppLogger.debugLazy("Tex", TextureLockLog(this, 5))
    }

    fun unlock() {
        // This is clamped so that extra unlocks leave the count at zero instead of going negative.
        lockCount = Math.max(0, lockCount - 1)
        AppLogger.debugLazy("Tex", TextureLockLog(this, 6))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as GlTexture
        return if (id != that.id) {
            false
        } else _serial == that._serial
    }

    /**
     * The hash uses the same two fields as equals, so it stays consistent with equality.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + _serial.hashCode()
        return result
    }

    override fun accept(value: Any?) {
        pool.accept(value)
    }

    override fun add2(observer: Any?) {
        pool.add2(observer)
    }

    override fun remove2(observer: Any?) {
        pool.remove2(observer)
    }

    override fun clear2() {
        pool.clear2()
    }

    override fun toString(): String {
        val lockString = if (lockCount > 0) "LOCKED" else ""
        val deletedString = if (deleted) "DELETED" else ""
        return "(tex $id $width x $height $lockString $deletedString)"
    }
}
