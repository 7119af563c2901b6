package app.effects2

import app.actions.SelectionSummary
import app.selector.MarkerTag
import expr.Environment2
import expr.ExprNode

/**
 * A node of the edited expression tree with the environment it is evaluated in. Keys of nodes with
 * the same signature are equal. Its items are the keys of the image arguments of the node.
 */
data class NodeCacheKey(@JvmField val env: Environment2, @JvmField val node: ExprNode) : MarkerTag {
    @Suppress("UNCHECKED_CAST")
    val items: List<NodeCacheKey> by lazy { SelectionSummary(this, 2).invoke() as List<NodeCacheKey> }

    fun children(): List<NodeCacheKey> = items

    /** A short hex form of the node's signature, for logs. */
    fun shortKey(): String = Integer.toHexString(node.computeSignature().hashCode())
}
