package app.smoothing

import app.selector.SliderAnimationBinding
import kotlin.jvm.internal.Ref

/** The log line of one smoothing step: the value set, where it started, the distance left and the speed. */
class ActionCallback(
    private val s: SliderAnimationBinding,
    private val value: Ref.DoubleRef,
    private val startValue: Double,
    private val diff: Double,
) : () -> Any? {
    override fun invoke(): Any? =
        "value=${value.element} start=$startValue diff=$diff velocity=${s.velocity} animating=${s.animating}"
}
