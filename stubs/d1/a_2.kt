package d1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Stand-in (stubs/) for Compose's NestedScrollConnection under its shrunk name: it is the real
 * interface, and the shrunk members that d1.d_2 (the nested-scroll dispatcher) calls hand on to it:
 * h = onPostFling, j = onPostScroll (source 1 = user input, 2 = side effect), n = onPreFling.
 */
interface a_2 : NestedScrollConnection {
    suspend fun h(consumed: Velocity, available: Velocity): Velocity = onPostFling(consumed, available)

    fun j(source: Int, consumed: Offset, available: Offset): Offset =
        onPostScroll(consumed, available, if (source == 2) NestedScrollSource.SideEffect else NestedScrollSource.UserInput)

    suspend fun n(available: Velocity): Velocity = onPreFling(available)
}
