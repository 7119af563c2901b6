/*
 * Implements one FlowCollector whose behaviour is picked by kind, with source and target cast to
 * whatever that kind needs. Kind 0 moves an offset Animatable, 1 routes interactions to ripples
 * and a state layer, 2 clears cached effects and 3 applies a selected parameter item. Kind 4 runs
 * an action before passing the value on, and any other kind turns subscriber counts into a single
 * START. Callers must pair kind with matching source and target types, or the casts throw
 * ClassCastException; StateCollectJob builds the kind 0 variant.
 */
package app.flow2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import app.effects2.EditorViewModel
import app.effects2.EditorViewModel2
import app.effects2.EffectInfo
import app.effects2.EmptyLayer
import app.effects2.ParamItem
import androidx.compose.foundation.interaction.DragInteraction.Cancel as DragCancel
import androidx.compose.foundation.interaction.DragInteraction.Start as DragStart
import androidx.compose.foundation.interaction.DragInteraction.Stop as DragStop
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusGain
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as FocusLoss
import androidx.compose.foundation.interaction.HoverInteraction.Enter as HoverEnter
import androidx.compose.foundation.interaction.HoverInteraction.Exit as HoverExit
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction.Cancel as PressCancel
import androidx.compose.foundation.interaction.PressInteraction.Release as PressRelease
import androidx.compose.foundation.interaction.PressInteraction.Press as PressStart
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.cache2.AppLogger
import app.ripple.RippleHandler
import app.ripple.RippleSpecs
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

class DispatchCollector(
    private val source: Any?,
    private val kind: Int,
    private val target: Any?
) : FlowCollector<Any?> {
    /**
     * Source must be a BooleanRef used as a once-flag, so counts 0, 1, 2, 0, 1 emit START only at
     * the first 1, and nothing is ever emitted for a drop back to zero.
     */
    suspend fun emitIfActive(subscriptionCount: Int) {
        if (subscriptionCount > 0) {
            val started = source as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                @Suppress("UNCHECKED_CAST")
                (target as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { // Animate to the new offset when only the vertical position changed, else snap
                val targetOffset = value as Offset
                val store = source as Animatable<Offset, AnimationVector2D>
                // Unspecified offsets cannot be animated, so they always snap; from (0,10), a
                // target of (5,10) snaps because y is unchanged, while (0,20) animates.
                if (store.value.isSpecified && targetOffset.isSpecified &&
                    store.value.y != targetOffset.y
                ) {
                    (target as CoroutineScope).launch {
                        RefreshTimestampJob(store, targetOffset).run(this)
                    }
                } else {
                    store.snapTo(targetOffset)
                }
            }
            1 -> { // Presses go to the ripples, other interactions to the state layer
                val interaction = value as Interaction
                val handler = source as RippleHandler
                val scope = target as CoroutineScope
                // Press starts a ripple in the scope, while release and cancel remove the ripple
                // keyed by the press that began it.
                when (interaction) {
                    is PressStart -> handler.addRipple(interaction, scope)
                    is PressRelease -> handler.removeRipple(interaction.press)
                    is PressCancel -> handler.removeRipple(interaction.press)
                    else -> {
                        val stateLayer = handler.stateLayer
                        val isHover = interaction is HoverEnter
                        // Interactions works as a stack: start events are added, end events remove
                        // the start they refer to, and the last entry decides what the layer
                        // shows.
                        val interactions = stateLayer.interactions
                        // Unknown interaction types return here without touching the state layer.
                        when (interaction) {
                            is HoverEnter -> interactions.add(interaction)
                            is HoverExit -> interactions.remove(interaction.enter)
                            is FocusGain -> interactions.add(interaction)
                            is FocusLoss -> interactions.remove(interaction.focus)
                            is DragStart -> interactions.add(interaction)
                            is DragStop -> interactions.remove(interaction.start)
                            is DragCancel -> interactions.remove(interaction.start)
                            else -> return
                        }
                        val newInteraction = interactions.lastOrNull()
                        // Nothing is animated unless the top interaction actually changed; hover,
                        // then focus, then hover exit leaves focus on top, so the layer switches
                        // from hover to focus.
                        if (stateLayer.currentInteraction != newInteraction) {
                            if (newInteraction != null) {
                                // Alpha comes from the event just received, not from the new top,
                                // so in the hover exit case above the layer animates in to 0.0f.
                                val targetAlpha = when {
                                    isHover -> stateLayer.rippleAlpha.value.hoveredAlpha
                                    interaction is FocusGain -> stateLayer.rippleAlpha.value.focusedAlpha
                                    interaction is DragStart -> stateLayer.rippleAlpha.value.draggedAlpha
                                    else -> 0.0f
                                }
                                // Focus and drag fade in over a 45 ms linear tween, while hover
                                // and anything else use the default ripple spec.
                                val incomingSpec = when (newInteraction) {
                                    is HoverEnter -> RippleSpecs.defaultSpec
                                    is FocusGain -> TweenSpec(durationMillis = 45, easing = LinearEasing)
                                    is DragStart -> TweenSpec(durationMillis = 45, easing = LinearEasing)
                                    else -> RippleSpecs.defaultSpec
                                }
                                scope.launch { stateLayer.animateIn(targetAlpha, incomingSpec) }
                            } else {
                                // With the stack empty the layer fades out using a spec picked
                                // from the interaction that was showing; a drag fades out over 150
                                // ms.
                                val previous = stateLayer.currentInteraction
                                val outgoingSpec = when (previous) {
                                    is HoverEnter -> RippleSpecs.defaultSpec
                                    is FocusGain -> RippleSpecs.defaultSpec
                                    is DragStart -> TweenSpec(durationMillis = 150, easing = LinearEasing)
                                    else -> RippleSpecs.defaultSpec
                                }
                                scope.launch { stateLayer.animateOut(outgoingSpec) }
                            }
                            // Recording the new top, null once the stack is empty, gives the next
                            // event the state to compare against.
                            stateLayer.currentInteraction = newInteraction
                        }
                    }
                }
            }
            2 -> { // Drop the effects applied to each effect list (ApplyEffectJob records them)
                val editor = source as EditorViewModel2
                // The emitted value is ignored, so every emission clears the cache.
                editor.viewModel.cachedEffects.clear()
            }
            3 -> { // Run the item's action when access is granted, otherwise reset the selection
                val effect = value as ParamItem?
                val viewModel = source as EditorViewModel
                // A null accessState, a null value or hasAccess false all count as no access.
                val hasAccess = (viewModel.accessState?.value as EffectInfo?)?.hasAccess == true
                if (hasAccess) {
                    // A null item or an item without a provider resets the touch client just as
                    // denied access does.
                    val provider = effect?.provider
                    if (provider != null) {
                        provider.invoke()
                    } else {
                        viewModel.setTouchClient(EmptyLayer.EMPTY)
                    }
                } else {
                    viewModel.setTouchClient(EmptyLayer.EMPTY)
                }
                AppLogger.debug("VModel") { "Applying effect $effect" }
            }
            4 -> { // Run the action on the value, then pass the value downstream
                @Suppress("UNCHECKED_CAST")
                val downstream = source as FlowCollector<Any?>
                @Suppress("UNCHECKED_CAST")
                val action = target as suspend (Any?) -> Unit
                // The action finishes before downstream sees the value; if it throws, the value is
                // not forwarded.
                action(value)
                downstream.emit(value)
            }
            else -> { // Subscriber count: start sharing on the first subscriber
                // The value must be a Number and is truncated to Int.
                emitIfActive((value as Number).toInt())
            }
        }
    }
}
