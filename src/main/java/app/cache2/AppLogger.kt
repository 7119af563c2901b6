/*
 * Keeps an in-memory log and mirrors each record to the Android log. Records enter target through
 * addRecord under this object's lock, and the log screen copies target under the same lock. Debug,
 * info and warning calls return at once while enabled is false, but error calls always record. The
 * lazy forms build their text only after that check.
 */
package app.cache2

import android.util.Log

object AppLogger {
    @JvmField
    val target = Path2()

    /**
     * Gates every level except errors; it stays false until something sets it.
     */
    @JvmField
    var enabled = false

    /** Whether evaluations are timed (ComputeJob); off unless set. */
    @JvmField
    var timingsEnabled = false

    /**
     * Locks on this object because readers copy target while holding the same lock.
     */
    fun addRecord(level: Int, tag: String, message: String, args: List<*>) {
        synchronized(this) {
            val record = LogMessage(level, tag, message, args)
            target.add(record)
        }
    }

    /** [messageKind] gives the text of the step that took the time, as a MessageKind does. */
    fun logRetainedModel(startNanos: Long, messageKind: () -> Any?) {
        if (!enabled) {
            return
        }

        val text = messageKind() as String
        // Converts nanoseconds to milliseconds: a start 2,500,000 ns ago gives 2.5.
        val elapsedMs = (System.nanoTime() - startNanos).toDouble() * 1e-06
        debug("RetainedModel", "$text [in ${elapsedMs}ms]")
    }

    fun debug(tag: String, message: String, vararg args: String) {
        if (!enabled) {
            return
        }

        // 10 is the debug level; info is 20, warn 30 and error 50.
        addRecord(10, tag, message, args.asList())
        Log.d(tag, message)
    }

    fun debugLazy(tag: String, message: () -> Any?) {
        if (!enabled) {
            return
        }

        debug(tag, text(message()))
    }

    fun debug(tag: String, message: () -> Any?) = debugLazy(tag, message)

    fun d(tag: String, message: () -> Any?) = debugLazy(tag, message)

    fun error(tag: String, message: String, vararg args: String) {
        addRecord(50, tag, message, args.asList())
        Log.e(tag, message)
    }

    /**
     * Unlike the other lazy forms, this builds its message even while logging is off.
     */
    fun errorLazy(tag: String, message: () -> Any?) {
        error(tag, text(message()))
    }

    fun info(message: String, vararg args: String) {
        if (!enabled) {
            return
        }

        // Info records always take the billing tag, whatever the caller logs.
        addRecord(20, "IAP-BillingClient", message, args.asList())
        Log.i("IAP-BillingClient", message)
    }

    fun warn(tag: String, message: String, vararg args: String) {
        if (!enabled) {
            return
        }

        addRecord(30, tag, message, args.asList())
        Log.w(tag, message)
    }

    /** A lazy message's text; a message that is itself a log line's function (MixFunction's MultiTask) gives its line. */
    private fun text(message: Any?): String = if (message is Function0<*>) text(message()) else message.toString()

    fun warnLazy(tag: String, message: () -> Any?) {
        if (!enabled) {
            return
        }

        warn(tag, text(message()))
    }
}
