@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import app.effects2.NodeCacheKey
import expr.ExprNode
import expr.FunCall

/**
 * The load-video call in the viewed entry's tree (the video that the editor exports and the frame
 * pickers refer to): the call itself or the first one found among its arguments, depth first;
 * null when the entry is null or holds none.
 */
fun findLoadVideoNode(entry: NodeCacheKey?): ExprNode? = entry?.node?.let { findLoadVideoCall(it) }

private fun findLoadVideoCall(node: ExprNode): FunCall? {
    if (node !is FunCall) return null
    if ((node.function as? expr.CachedNode)?.name == "load-video") return node
    for (argument in node.arguments + node.namedArguments.values) {
        val found = (argument as? ExprNode)?.let { findLoadVideoCall(it) }
        if (found != null) return found
    }
    return null
}
