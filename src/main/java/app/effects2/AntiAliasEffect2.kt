/*
 * Wraps an expression node in a regular-super-sampling call with radius 1.0 and count 2. The node
 * becomes the call's source argument, and the call template is parsed once for each effect
 * instance.
 */
package app.effects2

import app.ui2.markProcedural
import expr.ExprNode
import expr.FunCall
import parser.ExpressionParser

internal class AntiAliasEffect2(editSession: EditSession) : Effect(editSession) {
    override fun getEffectName(): String {
        return "anti-alias (NxN)"
    }

    override fun applyVariant(node: ExprNode, variant: String): ExprNode {
        val clone = ExprNode.withDefault(funCall) as FunCall
        // markProcedural runs on the incoming node with the model's Lisp environment before the
        // node is attached as source.
        markProcedural(node, model.lispEnv)
        clone.setNamedArgument(node, "source")
        return clone
    }

    val funCall = ExpressionParser.parse("(regular-super-sampling :source source1 :radius 1.0 :count 2)") as FunCall
}
