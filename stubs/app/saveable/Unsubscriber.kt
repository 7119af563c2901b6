// Stand-in (stubs/): the registry holder of runtime-saveable's SaveableStateHolder (private there) under a made-up name:
// a real SaveableStateRegistry for one key, restored from the saved values; release(savedStates) saves it back.
package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry

class Unsubscriber(val key: Any, restored: Map<String, List<Any?>>?, canBeSaved: (Any) -> Boolean) {
    /** False once the key's state was removed: nothing is saved for it any more. */
    var shouldSave = true
    val registry: SaveableStateRegistry = SaveableStateRegistry(restored, canBeSaved)

    fun release(savedStates: MutableMap<Any, Map<String, List<Any?>>>) {
        if (shouldSave) {
            val saved = registry.performSave()
            if (saved.isEmpty()) savedStates.remove(key) else savedStates[key] = saved
        }
    }
}
