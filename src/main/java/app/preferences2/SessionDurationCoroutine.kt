/*
 * Once per second, refreshes the session counters' duration, logs it in one coarse unit and sets
 * it as a Crashlytics custom key. It stops when the store stops running or another session id
 * takes over.
 */
package app.preferences2

import app.cache2.AppLogger
import app.effect4.StatusMessageLambda
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Updates and reports the session duration every second while this session stays the running one.
suspend fun sessionDuration(
    value: SessionStore,
    query: Long,
) {
    // Checked before the first delay so a stopped or replaced session never starts ticking.
    if (!value.isRunning || value.sessionId != query) {
        return
    }
    delay(1000L)
    while (true) {
        val counters = value.state.value
        // Writes into the current state object directly rather than assigning a new state value.
        counters.duration = System.currentTimeMillis() - counters.startTime
        val elapsed = counters.duration.toDuration(DurationUnit.MILLISECONDS)
        // Takes the largest unit that fits and truncates, so 90,500 ms is under an hour and gives
        // "1 minutes".
        val text = when {
            elapsed < 1.seconds -> "%d milliseconds".format(elapsed.inWholeMilliseconds)
            elapsed < 1.minutes -> "%d seconds".format(elapsed.inWholeSeconds)
            elapsed < 1.hours -> "%d minutes".format(elapsed.inWholeMinutes)
            elapsed < 1.days -> "%d hours".format(elapsed.inWholeHours)
            else -> "%d days".format(elapsed.inWholeDays)
        }
        AppLogger.debugLazy("VModel", StatusMessageLambda(text, 13))
        FirebaseCrashlytics.getInstance().setCustomKey("session duration", text)
        if (!value.isRunning || value.sessionId != query) {
            return
        }
        delay(1000L)
    }
}
