package app.ui

/** A log line listing a list's items (kind 29: the editor's alerts after a message), built when the log asks for it. */
class ListLambda(private val kind: Int, private val list: List<*>) : () -> Any? {
    override fun invoke(): Any? = "alerts: $list"
}
