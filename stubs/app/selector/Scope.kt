// Stand-in (stubs/): Compose's PointerInputScope under a made-up name; it is the real one.
package app.selector

typealias Scope = androidx.compose.ui.input.pointer.PointerInputScope
