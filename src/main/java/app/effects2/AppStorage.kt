package app.effects2

/** A change of the bookmark store: a bookmark added, one removed, or the store set back. */
abstract class AppStorage
