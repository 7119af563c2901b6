package graph

/**
 * A node of the evaluation graph as the statistics table lists it (LambdaDispatcher.addEntry, one row a node):
 * its kind, its place in evaluation order, its cost estimate, the issues found on it and what it reads.
 */
interface GraphNode {
    val order: Int
    val issues: List<Any?>
    val source: Any?

    fun kind(): Any?

    /** The node's cost estimate under [mode], bounded by [limit]. */
    fun estimate(mode: EstimateMode, limit: Long): Any?
}

/** Where a node is met in the graph walk. */
interface GraphContext

/** A context that is the path of nodes from the root to the node. */
interface GraphPath : GraphContext {
    val nodes: List<GraphNode>
}

/** How a node's cost is estimated. */
enum class EstimateMode {
    standard
}
