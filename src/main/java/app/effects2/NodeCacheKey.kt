package app.effects2

import app.actions.SelectionSummary
import app.selector.MarkerTag
import expr.Environment2
import expr.ExprNode

/**
 * A node of the edited expression tree with the environment it is evaluated in. Keys of the very same node, unchanged
 * since, are equal (the editor's coherence check wants the tree, selection and viewed entries to be the stacks' nodes
 * themselves), so a copy of the program, equal in signature, is a new key for the editor's state flows; so is the node
 * after an edit in place (another signature), whose tree the editor then shows anew. Its items are the keys of the
 * image arguments of the node.
 */
data class NodeCacheKey(@JvmField val env: Environment2, @JvmField val node: ExprNode) : MarkerTag {
    private val signature = node.computeSignature()

    override fun equals(other: Any?) = other is NodeCacheKey && other.node === node && other.signature == signature && other.env == env

    override fun hashCode() = System.identityHashCode(node) * 31 + env.hashCode()

    @Suppress("UNCHECKED_CAST")
    val items: List<NodeCacheKey> by lazy { SelectionSummary(this, 2).invoke() as List<NodeCacheKey> }

    fun children(): List<NodeCacheKey> = items

    /** A short hex form of the node's signature, for logs. */
    fun shortKey(): String = Integer.toHexString(node.computeSignature().hashCode())
}
