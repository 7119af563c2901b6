/*
 * Waits one second, then marks readyState true so that the caller can react to it.
 */
package com.bravotec.pap2.ui.world

import androidx.compose.runtime.MutableState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal suspend fun worldDelayJob(readyState: MutableState<Boolean>) {
    val duration = 1.seconds
    // Positive durations are waited for at least one millisecond
    val comparison = duration.compareTo(Duration.ZERO)
    val delayMillis = if (comparison > 0) {
        val millis = duration.inWholeMilliseconds
        if (millis < 1) 1L else millis
    } else 0L
    delay(delayMillis)
    // If the coroutine is cancelled during the delay, delay throws and readyState stays unchanged.
    readyState.value = true
}
