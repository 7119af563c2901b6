package app.effect

/** An image parameter of a GL procedure: its name, its wrap mode (null for the default) and whether it may be absent. */
data class ParamInfo(val name: String, val wrapMode: Int?, val optional: Boolean)
