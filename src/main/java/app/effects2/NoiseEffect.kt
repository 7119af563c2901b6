/*
 * Wraps an expression node in a noise call as its source argument. Unlike the other effects here,
 * it never calls markProcedural on the node.
 */
package app.effects2

import expr.ExprNode
import expr.FunCall
import parser.ExpressionParser

internal class NoiseEffect(editSession: EditSession) : Effect(editSession){
    override fun getEffectName(): String {
        return "Noise"
    }

    override fun applyVariant(node: ExprNode, variant: String): ExprNode{
        val clone = ExprNode.withDefault(funCall) as FunCall
        clone.setNamedArgument(node, "source")
        return clone
    }

    val funCall = ExpressionParser.parse("(noise :source source1)") as FunCall
}
