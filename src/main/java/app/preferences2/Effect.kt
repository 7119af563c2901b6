package app.preferences2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that [MappedFlow] puts before its downstream: each stored snapshot goes on as the
 * value of [key], or as the default [value] while the key is unset.
 */
class Effect(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val key: Preferences.Key<*>,
    @JvmField val value: Any?,
    @JvmField val dataStore: DataStore<*>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as Preferences)[key] ?: this.value)
    }
}
