package app.model

/** A named label that a Tagged object carries. */
data class Tag(val name: String)
