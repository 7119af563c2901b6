package expr

/**
 * What changed in a call: the argument at site (an Int position or a String name) went from
 * previous to node. NodeChange carries it; equal changes compare equal.
 */
data class ArgumentChange(val site: Any, val previous: ExprNode?, val node: ExprNode)
