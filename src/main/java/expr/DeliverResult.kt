package expr

import kotlin.coroutines.Continuation

/**
 * Launched on the computer's scope (a suspend block of the scope and a continuation): hands a
 * task's result value to the task's callback, a suspend function of the value, with the same
 * continuation.
 */
open class DeliverResult(private val callback: ma.n_2, private val result: na.v_2, continuation: Continuation<*>?) : ma.n_2 {
    override fun C(p1: Any?, p2: Any?): Any? = callback.invoke(result.x, p2)
}

/** The same delivery for a result with status 3 (an error value), which the callback tells apart by its status. */
class DeliverError(callback: ma.n_2, result: na.v_2, continuation: Continuation<*>?) :
    DeliverResult(callback, result, continuation)
