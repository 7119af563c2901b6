package app.ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in (stubs/) for Compose material's internal ripple indication instance under a made-up name: it keeps the
 * presses that show a ripple and the state layer (hover, focus, drag) whose alpha DispatchCollector kind 1 animates.
 * It draws nothing.
 */
class RippleHandler(rippleAlpha: State<RippleAlpha>) {
    /** The presses whose ripples are showing, oldest first. */
    val ripples = mutableListOf<PressInteraction.Press>()
    val stateLayer = StateLayer(rippleAlpha)

    fun addRipple(interaction: PressInteraction.Press, scope: CoroutineScope) {
        ripples.add(interaction)
    }

    fun removeRipple(interaction: PressInteraction.Press) {
        ripples.remove(interaction)
    }

    /** The layer drawn over a hovered, focused or dragged component: its interactions and animated alpha. */
    class StateLayer(val rippleAlpha: State<RippleAlpha>) {
        val interactions = mutableListOf<Interaction>()
        var currentInteraction: Interaction? = null
        val alpha = Animatable(0f)

        suspend fun animateIn(targetAlpha: Float, spec: AnimationSpec<Float>) {
            alpha.animateTo(targetAlpha, spec)
        }

        suspend fun animateOut(spec: AnimationSpec<Float>) {
            alpha.animateTo(0f, spec)
        }
    }
}
