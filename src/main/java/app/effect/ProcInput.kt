package app.effect

/** An image input of a GL procedure: its parameter name, the view it samples (null when absent) and whether it may be absent. */
data class ProcInput(val name: String, val imageView: ImageView?, val optional: Boolean)
