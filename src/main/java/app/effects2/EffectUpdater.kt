/*
 * Invoked as a suspend lambda taking a coroutine scope, it emits one message naming the effect
 * onto the session's event flow.
 */
package app.effects2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched by Effect.updateEffect on the model's scope. */
class EffectUpdater(val session: EffectModel, val effect: Effect?, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(){
        session.eventFlow.emit("updateEffectAtSelected($effect)")
    }
}
