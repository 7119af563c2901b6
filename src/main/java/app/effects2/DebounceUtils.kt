package app.effects2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The watch that runs the computations the model hands to a flow. */
object DebounceUtils {
    /**
     * Hands each computation put in [flow] to [callback] off the main thread, newest first. The
     * flow's first value marks "nothing yet" and is not a computation, so it is passed over.
     */
    @JvmStatic
    fun observe(scope: CoroutineScope, flow: Flow<Any?>, callback: (Any?) -> Any?): Job =
        scope.launch(Dispatchers.Default) {
            flow.collectLatest { if (it is Function0<*>) callback(it) }
        }
}
