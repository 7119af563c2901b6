package core

/** The editor's view model that MainActivity wires; the one class is app.effects2.EditorViewModel. */
typealias EditorViewModel3 = app.effects2.EditorViewModel

/** The usage session store, synced to the device while the activity is started. */
val EditorViewModel3.preferences get() = usageTracker
