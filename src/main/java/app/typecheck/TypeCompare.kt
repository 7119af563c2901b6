package app.typecheck

import expr.ConstantExpr
import expr.EqualityLevel
import expr.ExprNode
import expr.FunCall

/**
 * How far [current] is from [previous], as an EqualityLevel: Equal; ValueInequality when only
 * constants changed their value; TypeInequality when a constant now holds a value of another type;
 * StructuralInequality for another shape of calls, or when there is no previous node. A call's
 * level is the most severe of its arguments' (EqualityLevel.merge).
 */
fun compareTypes(current: ExprNode, previous: ExprNode?): EqualityLevel {
    if (previous == null) return EqualityLevel.StructuralInequality
    if (current is ConstantExpr && previous is ConstantExpr) {
        val value = current.value
        val before = previous.value
        return when {
            value == before -> EqualityLevel.Equal
            value.javaClass == before.javaClass -> EqualityLevel.ValueInequality
            else -> EqualityLevel.TypeInequality
        }
    }
    if (current is FunCall && previous is FunCall) {
        if (current.function != previous.function || current.arguments.size != previous.arguments.size ||
            current.namedArguments.keys != previous.namedArguments.keys
        ) {
            return EqualityLevel.StructuralInequality
        }
        var level = EqualityLevel.Equal
        for (i in current.arguments.indices) {
            level = level.merge(compareTypes(current.arguments[i] as ExprNode, previous.arguments[i] as ExprNode))
        }
        for ((name, argument) in current.namedArguments) {
            level = level.merge(compareTypes(argument as ExprNode, previous.namedArguments[name] as ExprNode?))
        }
        return level
    }
    return if (current == previous) EqualityLevel.Equal else EqualityLevel.StructuralInequality
}
