/*
 * Coroutine body that reports an effect insertion as a text event on the model's event flow.
 */
package app.effects2

import expr.ExprNode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched by Effect.insertEffect on the model's scope. */
internal class InsertEffectAtSelected(
    private val editSession: EffectModel,
    private val effect: Effect,
    private val namedItem: ExprNode?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The message uses each value's toString, so a null node prints as null. The emit call can
        // suspend.
        editSession.eventFlow.emit("insertEffectAtSelected(${effect}) - node = ${namedItem}")

    }

}
