// Stand-in (stubs/): how Kotlin composables read a stand-in CompositionLocal (local.current), as they read a real one:
// through the stand-in composer that runs them, which answers the value provided nearest, else the local's default.
package e0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer

@Suppress("UNCHECKED_CAST")
val <T> q0_2<T>.current: T
    @Composable
    @ReadOnlyComposable
    get() = (currentComposer as x_2).k(this) as T
