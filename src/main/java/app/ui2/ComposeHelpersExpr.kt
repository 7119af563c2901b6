@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import app.cache2.FormatUtils
import app.eval.DefaultEvalOptions
import billing.Availability
import expr.AnyType as DefaultTypes
import expr.CachedNode
import expr.ChildObserver
import expr.Color2
import expr.ConstantExpr
import expr.DataType
import expr.Environment2
import expr.EvalContext
import expr.ExprEvaluator
import expr.ExprNode
import expr.ExprNode as CacheKey
import expr.ExprTraverser
import expr.FilterConfig
import expr.FunCall
import expr.FunctionDef
import expr.ImageType
import expr.LambdaExpr
import expr.NameKey as Symbol
import expr.TypeRegistry

// The expression-tree helpers of ComposeHelpersKt, in their own part of the facade so that they build with the
// expression classes, without the screen helpers.

fun isDescendant(parent: CacheKey, child: CacheKey): kotlin.Boolean {
    val found = CancelFlag()
    renderNodeTo(parent, ChildObserver(child, found, 0))
    return found.value
}

fun isReachable(anchor: CacheKey, target: CacheKey): kotlin.Boolean {
    val found = CancelFlag()
    renderNodeTo(anchor, ChildObserver(target, found, 1))
    return found.value
}

fun newDefaultInstance(`class`: ArrayList<kotlin.Any?>, mapper: FunCall): LambdaExpr {
    return LambdaExpr(`class`, mapper, ImageType.INSTANCE, null, Availability.Any)
}

/**
 * Resolves a named parameter for a function call node.
 * Looks up the function definition to find the parameter's positional index,
 * then gets the value from named arguments or positional arguments or default expression.
 */
fun resolveFunCallParam(env: Environment2, funCall: FunCall, paramName: String): Any? {
    val func = resolveFunction(funCall.function, env) ?: return null
    val params = func.parameters

    // Check named arguments first
    val namedValue = funCall.namedArguments[paramName]
    // A named argument wins over a positional one for the same parameter, so both are never
    // evaluated.
    if (namedValue != null) {
        return if (namedValue is ExprNode) ExprEvaluator.evaluate(namedValue, env, DefaultEvalOptions).payload
        else namedValue
    }

    // Check positional arguments
    val paramIndex = params.indexOfFirst { it.name == paramName }
    if (paramIndex >= 0 && funCall.arguments.size > paramIndex) {
        val posValue = funCall.arguments[paramIndex]
        return if (posValue is ExprNode) ExprEvaluator.evaluate(posValue, env, DefaultEvalOptions).payload
        else posValue
    }

    // Fall back to default value
    val param = params.getOrNull(paramIndex) ?: return null
    return param.value?.let { defVal ->
        if (defVal is ExprNode) ExprEvaluator.evaluate(defVal, env, DefaultEvalOptions).payload
        else defVal
    }
}

// Returns the image a node produces: the node itself when it evaluates to an image,
// otherwise the "image" argument of an image-view call or of the map of a mapped call.
fun findImageNode(node: ExprNode, env: Environment2): ExprNode? {
    // Only calls are considered; any other node gives null.
    val call = node as? FunCall ?: return null
    // A call that already evaluates to an image is returned as is, before its head name is looked
    // at.
    if (resolveOutputType(node, env) is ImageType) return call
    val name = (call.function as? CachedNode)?.name
    return when (name) {
        "image-view" -> call.getArgument("image")
        "mapped" -> (call.getArgument("map") as? FunCall)?.getArgument("image")
        else -> null
    }
}

@Throws(Exception::class)
fun parseRgba(colorExpr: ExprNode?, node: FunCall): Color2 = if ((node.function as? CachedNode)?.name == "rgba") {
    Color2(
        node.getFloatArgument(0),
        node.getFloatArgument(1),
        node.getFloatArgument(2),
        node.getFloatArgument(3)
    )
} else {
    throw Exception("Was expecting a rgba (possibly mapped) at $colorExpr.")
}
