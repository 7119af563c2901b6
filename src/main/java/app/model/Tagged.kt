package app.model

/** An object that carries a Tag (ComposeHelpers' tagOf reads it). */
interface Tagged {
    val tag: Tag
}
