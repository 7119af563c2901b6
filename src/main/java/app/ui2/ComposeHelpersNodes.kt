@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import expr.CachedNode
import expr.ConstantExpr
import expr.ExprNode
import expr.ExprNode as CacheKey
import expr.ExprTraverser
import expr.FunCall

// The node-walking helpers of ComposeHelpersKt, in their own part of the facade so that they build with the
// node classes alone.

/** True when [child] is a call whose function is a node named [parentName]. */
fun hasParentNamed(child: CacheKey?, parentName: kotlin.String?): kotlin.Boolean {
    val call = child as? FunCall
    val node = call?.function as? CachedNode
    // With a null parentName, a child that is not a call on a CachedNode also yields true, because
    // null == null.
    return node?.name == parentName
}

fun isProcedural(node: CacheKey): kotlin.Boolean {
    val argument = (node as? FunCall)?.namedArguments?.get("procedural")
    val constant = argument as? ConstantExpr
    // Only a constant argument equal to true counts. A missing or computed argument gives false.
    return if (constant != null) constant.value == true else false
}

fun replaceChild(parent: ExprNode, child: ExprNode, newChild: ExprNode) {
    var replaced: Boolean? = null
    renderNodeTo(parent) { node ->
        if (node.replace(child, newChild)) {
            replaced = true
        }
    }
    replaced == true
}

/** Hands [node] and every node under it to [visit], parents first (the walk of [traverseNode]). */
fun renderNodeTo(node: ExprNode, visit: (ExprNode) -> Unit) = traverseNode(node) { traverser ->
    traverser.visitor = ma.k_2 { visited -> visit(visited as ExprNode) }
}

fun traverseNode(node: ExprNode, configure: (ExprTraverser) -> Unit) {
    val traverser = ExprTraverser()
    // The traverser is configured before traversal starts, so callbacks set here see every node.
    configure(traverser)
    traverser.traverse(node, false)
}
