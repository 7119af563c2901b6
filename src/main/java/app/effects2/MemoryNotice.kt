package app.effects2

import bus.ErrorEvent

/** Tells the user that a task stopped for lack of memory. */
class MemoryNotice(text: String) : ErrorEvent(text)
