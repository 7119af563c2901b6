package expr

/** A node's change as the editor's auto-save reads it: the node now and the one it replaced (null on a first assignment). */
class ValueChange(@JvmField val current: ExprNode, @JvmField val previous: ExprNode?)
