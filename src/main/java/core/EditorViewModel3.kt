package core

/** The editor's view model that MainActivity wires; the one class is app.effects2.EditorViewModel. */
typealias EditorViewModel3 = app.effects2.EditorViewModel

/** Which panel the editor shows: the effect menu, an effect in editing, or random looks. */
val EditorViewModel3.panelMode get() = menuMode

/** The usage session store, synced to the device while the activity is started. */
val EditorViewModel3.preferences get() = usageTracker
