/*
 * Wraps an expression node in a fisheye call with intensity 1.0. Each application derives a
 * FunCall from the template parsed when the effect is built, then sets the node as its source
 * argument.
 */
package app.effects2

import app.ui2.markProcedural
import expr.ExprNode
import expr.FunCall
import parser.ExpressionParser

internal class FishEyeEffect(editSession: EditSession) : Effect(editSession) {
    override fun getEffectName(): String {
        return "fish eye"
    }

    override fun applyVariant(node: ExprNode, variant: String): ExprNode {
        val clone = ExprNode.withDefault(funCall) as FunCall
        markProcedural(node, model.lispEnv)
        clone.setNamedArgument(node, "source")
        return clone
    }

    val funCall = ExpressionParser.parse("(fisheye :source source1 :intensity 1.0)") as FunCall
}
