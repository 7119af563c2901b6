package stats

/** One row of the graph statistics table: a node's label, depth, kind, order, cost estimate and flag. */
data class EntryRow(
    val label: String,
    val depth: Int,
    val kind: Any?,
    val order: Int,
    val estimate: Any?,
    val flagged: Boolean?,
)
