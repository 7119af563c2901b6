@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// The time text helper of ComposeHelpersKt, in its own part of the facade so that its Java callers build
// without the screen helpers.

// Java callers pass the Duration as its raw long and name it without the suffix that the value class would add.
@JvmName("formatTimeAgo")
fun formatTimeAgo(duration: Duration): String {
    return when {
        // Each branch truncates to whole units, so 90 seconds prints "1 minutes ago". A negative
        // duration is below one second and prints negative milliseconds.
        duration < 1.toDuration(DurationUnit.SECONDS) -> "%d milliseconds ago".format(duration.inWholeMilliseconds)
        duration < 1.toDuration(DurationUnit.MINUTES) -> "%d seconds ago".format(duration.toLong(DurationUnit.SECONDS))
        duration < 1.toDuration(DurationUnit.HOURS) -> "%d minutes ago".format(duration.toLong(DurationUnit.MINUTES))
        duration < 1.toDuration(DurationUnit.DAYS) -> "%d hours ago".format(duration.toLong(DurationUnit.HOURS))
        else -> "%d days ago".format(duration.toLong(DurationUnit.DAYS))
    }
}
