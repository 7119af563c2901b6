// Stand-in (stubs/): Compose's PointerInputChange.positionChange() under a made-up name of the StyleOptions facade,
// as the packed offset (t0.c_2) that the Java handlers compare with Offset.Zero.
@file:JvmName("StyleOptions")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

fun positionOf(change: PointerInputChange): Long = change.positionChange().let { t0.c_2.pack(it.x, it.y) }
