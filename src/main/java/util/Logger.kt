package util

import app.cache2.AppLogger

/**
 * Tagged logging for Kotlin callers; hands every record on to [AppLogger], which keeps it and
 * writes it to the Android log. Debug messages are built only while logging is enabled.
 */
object Logger {
    fun debug(tag: String, message: () -> String) {
        if (AppLogger.enabled) AppLogger.debug(tag, message())
    }

    fun info(tag: String, message: String) {
        if (!AppLogger.enabled) return
        // AppLogger.info has no tag, so the record is added here under the caller's tag.
        AppLogger.addRecord(20, tag, message, emptyList<String>())
        android.util.Log.i(tag, message)
    }

    fun error(tag: String, message: String) {
        AppLogger.error(tag, message)
    }
}
