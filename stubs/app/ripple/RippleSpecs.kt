package app.ripple

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec

/** Stand-in (stubs/) for Compose material's internal default state-layer animation (a short linear tween). */
object RippleSpecs {
    @JvmField val defaultSpec: AnimationSpec<Float> = TweenSpec(durationMillis = 15, easing = LinearEasing)
}
