@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import app.script.Expression
import app.script.ParameterDef
import expr.AnyType as DefaultTypes
import expr.CachedNode
import expr.ConstantExpr
import expr.DataType
import expr.Environment2
import expr.ExprNode
import expr.FilterConfig
import expr.FunCall
import expr.FunctionDef
import expr.LambdaExpr
import expr.TypeRegistry

// The parameter and type helpers of ComposeHelpersKt that effects and conversions call, in their own part of the
// facade so that they build with the expression classes alone.

/**
 * Parameter name that getParametersWithoutResolution drops from a function's parameter list.
 */
const val RESOLUTION_PARAM = "resolution"

// Looks an argument up by name, then by position, then falls back to the parameter's default.
fun findArgument(funCall: FunCall, parameters: List<ParameterDef>, paramName: String): Expression? {
    val named = funCall.namedArguments[paramName] as Expression?
    if (named != null) {
        return named
    }
    // A parameter's index in the list is its slot among the positional arguments.
    val index = parameters.indexOfFirst { it.name == paramName }
    val positional = funCall.arguments
    // A named argument has already won, so a positional one is used only when the call passed
    // enough arguments to reach this slot.
    return if (index >= 0 && positional.size > index) {
        positional[index] as Expression?
    } else {
        parameters.getOrNull(index)?.defaultValue as? Expression
    }
}

/**
 * Returns a new list that excludes any parameter named RESOLUTION_PARAM, so a function whose only
 * parameter is "resolution" gives an empty list. Returns null for other node kinds or when the
 * CachedNode lookup finds no FunctionDef.
 */
fun getParametersWithoutResolution(
    node: ExprNode,
    env: Environment2,
): ArrayList<FilterConfig>? {
    val parameters: List<*>? =
        when (node) {
            is LambdaExpr -> node.parameters
            is CachedNode -> (env.findVariable(node.name)?.payload as? FunctionDef)?.parameters
            else -> null
        }
    return parameters?.filterIsInstance<FilterConfig>()?.filterTo(ArrayList()) { it.name != RESOLUTION_PARAM }
}

fun resolveOutputType(node: ExprNode, env: Environment2): DataType {
    return if (node is ConstantExpr) {
        TypeRegistry.typeOf(node.value)
    } else if (node is FunCall) {
        val function = node.function
        if (function is CachedNode) {
            val funValue = env.findVariable(function.name)
            // The language's list constructor is the procedure bound to "array".
            if (funValue != null && funValue.payload === env.findVariable("array")?.payload) {
                // The element type comes from a "value" named argument, then from the first
                // positional one. With no argument, the list gets the fallback element type.
                val expr = (node.namedArguments.get("value") ?: node.arguments.getOrNull(0)) as ExprNode?
                if (expr != null) TypeRegistry.listType(resolveOutputType(expr, env)) else TypeRegistry.listType(DefaultTypes.FALLBACK)
            } else {
                val funDecl = if (funValue != null) funValue.payload else null
                (if (funDecl is FunctionDef) funDecl else null)?.outputType ?: DefaultTypes.FALLBACK
            }
        } else if (function is LambdaExpr) {
            function.outputType
        } else {
            DefaultTypes.FALLBACK
        }
    } else {
        DefaultTypes.FALLBACK
    }
}
