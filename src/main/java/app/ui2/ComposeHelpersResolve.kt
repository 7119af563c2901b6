@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import app.cache2.FormatUtils
import expr.CachedNode
import expr.Environment2
import expr.ExprNode
import expr.FunctionDef
import expr.LambdaExpr

// The function lookup of ComposeHelpersKt, in its own part of the facade so that the editor's action tasks build
// with the expression classes alone.

/**
 * A CachedNode resolves through the variable it names; null when the variable is absent or its
 * payload is not a FunctionDef. A LambdaExpr is evaluated, and a non-null result that is not a
 * FunctionDef throws ClassCastException from the cast.
 */
fun resolveFunction(
    node: ExprNode,
    env: Environment2,
): FunctionDef? =
    when (node) {
        is CachedNode -> (env.findVariable(node.name)?.payload as? FunctionDef)
        is LambdaExpr -> FormatUtils.tryEvaluate { env.evaluate(node) } as FunctionDef?
        else -> null
    }
