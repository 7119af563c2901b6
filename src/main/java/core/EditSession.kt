package core

/** The editing session that MainActivity builds; the one class is app.effects2.EditSession. */
typealias EditSession = app.effects2.EditSession
