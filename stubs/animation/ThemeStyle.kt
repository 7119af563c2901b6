package animation

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset

/**
 * Stand-in (stubs/) for Compose animation's InfiniteRepeatableSpec under a made-up name: the real spec repeating
 * the keyframes forever; repeatMode counts from 1 (1 = Restart, 2 = Reverse), startOffset is in milliseconds.
 */
class ThemeStyle(animation: ThemeStyleSpec, repeatMode: Int, startOffset: Int) {
    @JvmField val spec = InfiniteRepeatableSpec(animation.spec, RepeatMode.entries[repeatMode - 1], StartOffset(startOffset))
}
