// Stand-in (stubs/) for Compose foundation's DragEvent (internal there): what a draggable's pointer input (x0_2) sends
// to its drag loop (u0_2): a start at a position, a delta (packed offsets, t0.c_2), a stop with the velocity along
// the axis, or a cancel.
package app.dispatch

sealed class DragEvent {
    class Started(@JvmField val startPoint: Long) : DragEvent()
    class Delta(@JvmField val delta: Long) : DragEvent()
    class Stopped(@JvmField val velocity: Float) : DragEvent()
    object Cancelled : DragEvent()
}
