/*
 * Coroutine body that waits 60 ms, then eases a slider binding toward its end value every 15 ms
 * until the scope is cancelled or animating turns false. Each step blends start and end by a
 * weight set by velocity, which rises while the start value holds steady and resets when it moves.
 * The blend is written through targetSetter, and animationJob is cleared on exit.
 */
package app.smoothing

import app.cache2.AppLogger
import app.render.MultiTask
import app.selector.SliderAnimationBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class ChangeableNumberSmoother(
    val s: SliderAnimationBinding,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // SliderAnimationBinding launches this as a coroutine body.
    override suspend operator fun invoke(scope: CoroutineScope) {
        val i = Ref.IntRef()
        // Sentinel so that the first start value never counts as unchanged.
        var lastStartValue = 1.0e99
        delay(60L)
        if (!scope.isActive || !s.animating) {
            s.animationJob = null
        } else {
            AppLogger.debugLazy("ChangeableNumber", MultiTask(i, 8, s))
            delay(15L)
            while (true) {
                val startValue = s.getStartValue()
                if (startValue == lastStartValue) {
                    // Each unchanged step closes 30% of velocity's remaining gap to 1, so from 0
                    // it goes 0.3, 0.51, 0.657.
                    s.velocity = 1.0 - ((1.0 - s.velocity) * 0.7)
                } else {
                    s.velocity = 0.0
                    lastStartValue = startValue
                }
                if (s.animating) {
                    val value = Ref.DoubleRef()
                    val endValue = s.getEndValue()
                    val velocity = s.velocity
                    // The weight runs from 1.0 at velocity 0 down to 0.8 at velocity 1. For
                    // example, start 0, end 10 and velocity 0.5 give a weight of 0.9 and a value
                    // of 9.
                    val weightTarget = 0.8 * velocity + (1.0 - velocity) * 1.0
                    value.element = endValue * weightTarget + startValue * (1.0 - weightTarget)
                    val diff = abs(value.element - startValue)
                    // Snap once the remaining difference is within 0.1% of the target value.
                    if (diff <= abs((s.targetValue() as Number).toDouble()) * 0.001) {
                        value.element = startValue
                        s.animating = false
                    }
                    AppLogger.debugLazy("ChangeableNumber", ActionCallback(s, value, startValue, diff))
                    s.targetSetter(value.element)
                }
                i.element++
                if (!scope.isActive || !s.animating) {
                    s.animationJob = null
                    break
                }
                AppLogger.debugLazy("ChangeableNumber", MultiTask(i, 8, s))
                delay(15L)
            }
        }
    }
}
