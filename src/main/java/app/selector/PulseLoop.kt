/*
 * After delayMs, calls callback every period for as long as canvasSizeProperty still equals
 * requiredSize.
 */
package app.selector

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Delayed periodic callback
suspend fun PulseLoop(
    delayMs: Long,
    requiredSize: Long,
    callback: () -> Unit,
    period: Long,
    canvasSizeProperty: MutableState<Long>
) {
    delay(delayMs)
    while (true) {
        // This check runs before every call, so if the value changes during the first delay,
        // callback never runs.
        if (canvasSizeProperty.value != requiredSize) break
        callback()
        delay(period)
    }
}
