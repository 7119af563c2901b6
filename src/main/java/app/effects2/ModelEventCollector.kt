/*
 * Logs each received event lazily and, only while logging is enabled, pauses 2 ms before asking
 * the engine to check model coherence.
 */
package app.effects2

import app.cache2.AppLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ModelEventCollector(val engine: EditorViewModel2) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val event = value
        AppLogger.debugLazy("ModelEvent") { event.toString() }
        if (AppLogger.enabled) {
            delay(2)
            engine.checkModelCoherence()
        }
    }
}
