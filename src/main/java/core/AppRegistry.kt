package core

import bus.MessageBus

/** Process-wide registrations: editor extensions, run after the built-in tools, and the message bus. */
object AppRegistry {
    @JvmField
    val extensions = ArrayList<(EditSession, EditorViewModel3) -> Unit>()
    @JvmField
    val messageBus = MessageBus()
}
