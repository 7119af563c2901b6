@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import expr.CachedNode
import expr.ConstantExpr
import expr.Environment2
import expr.ExprNode
import expr.FunCall
import expr.FunctionDef
import expr.LambdaExpr

// The parts of ComposeHelpersKt that mark and unwrap effect calls, with the node classes alone.

/**
 * The call that a modifier effect wrapped (ModifierEffect.applyVariant): the wrapper calls a lambda whose body hands
 * the original call, each argument forwarded by name, on as its one call argument ("source", or "source2" where
 * "source1" is the bare input); the others are names and constants. Each forwarded name takes back the argument that
 * the wrapper gives it, and one that the wrapper leaves at its default is left out, as the original call had none.
 * "procedural" is left out too: argumentFor sets it true for the modifier's shader, and the wrapper keeps no value of it.
 * Null when [node] is not such a wrapper.
 */
fun unwrapModifiedNode(node: ExprNode): ExprNode? {
    val call = node as? FunCall ?: return null
    val lambda = call.function as? LambdaExpr ?: return null
    val body = lambda.body as? FunCall ?: return null
    val source = body.namedArguments.values.firstOrNull { it is FunCall } as? FunCall ?: return null
    val arguments = LinkedHashMap<Any?, Any?>()
    for ((name, argument) in source.namedArguments) {
        if (name == "procedural") continue
        arguments[name] = (if (argument is CachedNode) call.namedArguments[argument.name] else argument) ?: continue
    }
    return FunCall(source.function, ArrayList<Any?>(), arguments)
}

/**
 * Changes nothing unless the call's function is a CachedNode whose name resolves to a FunctionDef
 * that declares a "procedural" parameter.
 */
fun markProcedural(node: ExprNode, env: Environment2) {
    if (node is FunCall) {
        val resolver = node.function
        val cached = resolver as? CachedNode
        val def = cached
            ?.let { env.getVariable(cached.name) }
            ?.payload
                as? FunctionDef
        if (def != null && def.parametersByName.containsKey("procedural")) {
            node.putArgument(ConstantExpr(true), "procedural")
        }
    }
}
