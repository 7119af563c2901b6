/*
 * Waits 150 ms, then starts a FloatStateSync block with the stored count and shared state.
 */
package app.delayed

import m.k0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedLaunchCoroutine(private val count: Int, private val sharedState: k0_2) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(150L)
        // The launched job belongs to a new main-dispatcher scope, not to the scope passed in.
        val delayScope = CoroutineScope(Dispatchers.Main)
        val currentCount = count
        val currentState = sharedState
        @Suppress("UNCHECKED_CAST")
        delayScope.launch(block = FloatStateSync(currentCount, currentState, null) as suspend CoroutineScope.() -> Unit)
    }
}
