package app.selector

import app.cache2.AppLogger

/** Run after each composition of the move handle (ComposeHelpers' showMoveHandle): a debug line that it was drawn. */
val moveHandleEffect: () -> Unit = { AppLogger.debug("MoveHandle", "move handle composed") }
