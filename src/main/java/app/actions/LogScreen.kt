@file:JvmName("LogScreenKt")

package app.actions

import app.cache2.AppLogger
import app.cache2.LogMessage
import layout.LayoutPolicies

// The log screen, on the stand-in runtime.

/**
 * The log ("log" route, the debug menu's "Log"; ComposableThunk kind 13 restarts it): the records that AppLogger
 * keeps (its ring buffer of the last hundred), newest first, one text a record in the Android log's form (level
 * letter, tag, message, then the record's labels). Debug, info and warning records come in only while logging is on
 * (the developer settings' "Log" switch); errors always.
 */
fun LogScreen(composer: e0.i_2, changed: Int) {
    val c = composer as e0.x_2
    c.startRestartGroup(-1598431265)
    // The ring buffer is written under the logger's lock.
    val records = synchronized(AppLogger) { AppLogger.target.toList() }
    LayoutPolicies.emit(composer, LayoutPolicies.policy(LayoutPolicies.COLUMN, null), ui.ModifierCompanion.INSTANCE, { _: Any?, _: Any? ->
        LayoutPolicies.leaf(composer, null, "Log")
        for (record in records) {
            val message = record as LogMessage
            val level = when (message.level) { 10 -> "D"; 20 -> "I"; 30 -> "W"; else -> "E" }
            val labels = if (message.labels.isEmpty()) "" else " " + message.labels.joinToString(" ")
            LayoutPolicies.leaf(composer, null, "$level/${message.tag}: ${message.message}$labels")
        }
    })
    c.endRestartGroup()?.d = app.effect4.ComposableThunk(changed, 13)
}
