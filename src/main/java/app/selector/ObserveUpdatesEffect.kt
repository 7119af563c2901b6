package app.selector

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun PointerInputScope.ObserveUpdatesEffect(
    action: State<() -> Unit>,
    canvasStart: MutableState<Any?>,
    canvasEnd: MutableState<Any?>,
    sampleTicks: MutableState<Any?>,
    index: Int,
    scheduler: (Any?) -> Unit,
    frameLength: MutableState<Any?>,
    transitionFactory: MutableState<Any?>
) {
    // Read at each drag end, so a later change to action is seen by this detector.
    val onDragEnd: () -> Unit = { action.value() }
    val cb = ClickHandler(this, canvasStart, canvasEnd, sampleTicks, index, scheduler, frameLength, transitionFactory)
    // Suspends while pointer input lasts; each drag movement goes to ClickHandler.
    detectDragGestures(onDragEnd = onDragEnd, onDrag = cb)
}

/**
 * The detector as the pointer-input block that its Java caller builds (app.debug.ui.ProOptionsContent): the
 * pointer scope comes in as the block's receiver; the release action is read through the stand-in runtime's state.
 */
@Suppress("UNCHECKED_CAST")
class ObserveUpdatesEffect(
    private val action: compose.runtime.internal.ReadableState<*>,
    private val canvasStart: MutableState<Any?>,
    private val canvasEnd: MutableState<Any?>,
    private val sampleTicks: MutableState<Any?>,
    private val index: Int,
    private val scheduler: (Any?) -> Any?,
    private val frameLength: MutableState<Any?>,
    private val transitionFactory: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : ma.SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val releaseAction = object : State<() -> Unit> {
            override val value: () -> Unit get() = action.value as () -> Unit
        }
        val block: suspend PointerInputScope.() -> Unit = {
            this.ObserveUpdatesEffect(releaseAction, canvasStart, canvasEnd, sampleTicks, index, { scheduler(it) }, frameLength, transitionFactory)
        }
        return block.startCoroutineUninterceptedOrReturn(p1 as PointerInputScope, p2 as Continuation<Unit>)
    }
}
