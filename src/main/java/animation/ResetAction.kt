package animation

import android.util.Log
import compose.runtime.internal.ReadableState

/**
 * A selector's tap handler: hands the tap's x to the (Float) -> Unit callback that [transitionState] holds,
 * as the selector's press handler does. [kind] tells the two selector jobs' taps apart (9 reset, 10 init).
 */
class ResetAction(val transitionState: ReadableState<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(offset: Any?): Any? {
        val packed = (offset as geometry.Offset).packedValue
        Log.d("Selector", "onTap " + geometry.Offset.getX(packed) + " (" + kind + ")")
        @Suppress("UNCHECKED_CAST")
        (transitionState.value as (Any?) -> Any?)(geometry.Offset.getX(packed))
        return Unit
    }
}
