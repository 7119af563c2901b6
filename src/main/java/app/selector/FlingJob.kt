/*
 * Runs a fling after a drag. It marks the fling active and takes the sample that ranks highest
 * under the absolute-value comparator as the starting velocity, then empties the sample buffer.
 * Every 15 ms it moves the position and decays the velocity. The loop stops when the coroutine is
 * cancelled, when the active flag is cleared elsewhere, or when the velocity magnitude drops to
 * 0.1 or below. At the end the flag is cleared and the transition is set to Fixed.
 */
package app.selector

import app.cache2.AppLogger
import app.cache2.Path2
import app.render.CompositeComparator
import app.ui2.BitmapInfoHolder
import compose.runtime.internal.Flag
import compose.runtime.internal.ReadableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.abs

suspend fun FlingJob(
    scope: CoroutineScope,
    selectedData: BitmapInfoHolder,
    decayThreshold: Float,
    currentOffsetState: Flag<Boolean>,
    flingVelocityState: Flag<Float>,
    centerPosition: Flag<Any?>,
    flingVelocityCurveState: ReadableState<Any?>,
    flingVelocityEndState: ReadableState<Any?>,
    transitionState: Flag<TransitionState>
) {
    currentOffsetState.setValue(true)

    val selectedData1 = selectedData.value as Path2
    // With no samples, maxWithOrNull returns null, so the fling starts at 0 and the loop below
    // never runs.
    val absMaxVelocity = selectedData1.maxWithOrNull(CompositeComparator(2, AbsoluteValueComparator.instance)) ?: 0.0f
    flingVelocityState.setValue(absMaxVelocity)
    // Reset the collected samples
    selectedData1.buffer.clear()
    selectedData1.start = 0
    selectedData1.writeIndex = 0
    selectedData1.size = 0

    AppLogger.debug("ItemSelector", "Flinging at ${flingVelocityState.value}")
    while (
        scope.isActive &&
        currentOffsetState.value &&
        abs(flingVelocityState.value) > 0.1
    ) {
        (flingVelocityCurveState.value as (Float) -> Unit)(
            (centerPosition.value as Number).toFloat() + flingVelocityState.value
        )

        // For example, a velocity of 10 with decayThreshold 0.9 becomes 9, and then the end
        // callback's result for 9 is added to it.
        flingVelocityState.setValue(flingVelocityState.value * decayThreshold)
        flingVelocityState.setValue(
            flingVelocityState.value + (flingVelocityEndState.value as (Float) -> Float)(
                flingVelocityState.value
            )
        )
        delay(15)
    }
    currentOffsetState.setValue(false)
    transitionState.setValue(TransitionState.Fixed)
}
