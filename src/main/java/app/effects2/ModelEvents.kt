package app.effects2

import bus.MessageBus

/** Errors of the model's background work, for the retained model to pass on to the message bus. */
object ModelEvents {
    @JvmField
    val errors = MessageBus()
}
