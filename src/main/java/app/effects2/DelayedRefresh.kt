package app.effects2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The block that the debug coherence check launches (a suspend block of the scope): after 1 ms,
 * so that the other waiting coroutines run first, it checks the model's coherence.
 */
class DelayedRefresh(private val controller: EditorViewModel2, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend () -> Unit = {
        delay(1)
        controller.checkModelCoherence()
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(continuation)
}
