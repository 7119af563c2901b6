// Stand-in (stubs/): runtime-saveable's SaveableStateHolder implementation (private there) under a made-up name. key holds the
// saved values of the keys not on screen, map the registry holder of each key on screen; a key's content is composed
// with its own registry, and leaving the composition saves it back (app.ui.PageEvictor, mode 1).
package app.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReusableContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import app.animation.AnimationRenderer
import app.ui.PageEvictor

class Subscription(@JvmField val key: MutableMap<Any, Map<String, List<Any?>>> = mutableMapOf()) : AnimationRenderer, SourceState {
    @JvmField
    val map = mutableMapOf<Any, Unsubscriber>()
    var parentRegistry: SaveableStateRegistry? = null

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        ReusableContent(key) {
            val holder = remember {
                require(parentRegistry?.canBeSaved(key) ?: true) { "Type of the key $key is not supported" }
                Unsubscriber(key, this.key[key]) { parentRegistry?.canBeSaved(it) ?: true }
            }
            CompositionLocalProvider(LocalSaveableStateRegistry provides holder.registry, content = content)
            DisposableEffect(Unit) {
                require(key !in map) { "Key $key was used multiple times" }
                this@Subscription.key.remove(key)
                map[key] = holder
                val evictor = PageEvictor(holder, this@Subscription, key, 1)
                onDispose { evictor.run() }
            }
        }
    }

    override fun removeState(key: Any) {
        val holder = map[key]
        if (holder != null) holder.shouldSave = false else this.key.remove(key)
    }
}
