package app.flow2

import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset

/**
 * Stand-in (stubs/) for Compose foundation's internal magnifier spring under a made-up name: the spring that moves
 * an Animatable<Offset> to its target, settling within 0.01 px.
 */
object VideoInfo {
    @JvmField val animationSpec = SpringSpec(visibilityThreshold = Offset(0.01f, 0.01f))
}
