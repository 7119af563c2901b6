/*
 * Dispatches the selector's layout configuration and its tap handler together through the selector
 * dispatcher on the given scope.
 */
package app.selector

import app.ui.LayoutConfig
import app.dispatch.SelectorDispatcher
import app.ui2.BitmapInfoHolder
import compose.runtime.internal.Flag
import compose.runtime.internal.ReadableState
import kotlinx.coroutines.CoroutineScope

suspend fun SelectorLayoutJob(
    scope: Scope,
    videoFrameSize: CoroutineScope,
    position: Int,
    data: ItemData,
    flingAnimSpec: Flag<Any?>,
    items: BitmapInfoHolder,
    currentOffsetState: Flag<Any?>,
    selectingState: ReadableState<Any?>,
    loadingState: Flag<Any?>,
    transitionState: Flag<Any?>,
    decay: Float,
    centerPosition: Flag<Any?>,
    flingVelocityState: Flag<Any?>,
    flingVelocityCurveState: ReadableState<Any?>
) {
    // The CoroutineScope parameter named videoFrameSize becomes the layout's scope, and position
    // fills mediaItemScope. The tap handler gets that same position, scope and data, along with
    // the fling spec, item samples, offset, selecting, loading and transition states, decay,
    // center, velocity and velocity-curve states.
    SelectorDispatcher.dispatch(
        scope = scope,
        layout = LayoutConfig(
            scope = videoFrameSize,
            mediaItemScope = position,
            itemData = data,
        ),
        action = TapHandlerLambda(
            position,
            videoFrameSize,
            flingAnimSpec,
            data,
            items,
            currentOffsetState,
            selectingState,
            loadingState,
            transitionState,
            decay,
            centerPosition,
            flingVelocityState,
            flingVelocityCurveState
        )
    )
}
