package app.platform

import app.storage.DocumentStore

/** The app's services that the model's actions reach: its storage of saves. */
object Circle {
    @JvmField
    val storage = DocumentStore.store
}
