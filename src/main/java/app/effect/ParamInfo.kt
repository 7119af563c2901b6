package app.effect

/** An image parameter of a GL procedure: its name, how many images it takes and whether it may be absent. */
data class ParamInfo(val name: String, val count: Int, val optional: Boolean)
