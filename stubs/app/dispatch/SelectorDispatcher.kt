// Stand-in (stubs/): Compose foundation's detectTapGestures under a made-up holder name. It hands on to the real
// detector and gives the selector's handlers the pressed offset boxed as geometry.Offset, which their bodies read.
package app.dispatch

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object SelectorDispatcher {
    /** layout is the long-press handler, press the suspending press handler (receiver, offset) and action the tap handler. */
    suspend fun dispatch(
        scope: PointerInputScope,
        layout: Function1<Any?, Any?>? = null,
        press: Function3<Any?, Any?, Any?, Any?>? = null,
        action: Function1<Any?, Any?>? = null
    ) {
        scope.detectTapGestures(
            onLongPress = layout?.let { handler -> { offset: Offset -> handler(box(offset)); Unit } },
            onPress = { offset ->
                if (press != null) suspendCoroutineUninterceptedOrReturn<Any?> { c -> press(this, box(offset), c) }
            },
            onTap = action?.let { handler -> { offset: Offset -> handler(box(offset)); Unit } }
        )
    }

    private fun box(offset: Offset) = geometry.Offset(t0.c_2.pack(offset.x, offset.y))
}
