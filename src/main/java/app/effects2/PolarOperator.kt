/*
 * Wraps an effect's expression node in a parsed (polar :source ...) call after marking that node
 * procedural; the variant argument is ignored.
 */
package app.effects2

import app.ui2.markProcedural
import expr.ExprNode
import expr.FunCall
import parser.ExpressionParser

class PolarOperator(m: EffectModel) : Effect(m) {
    val polarCall = ExpressionParser.parse("(polar :source source1)") as FunCall
    override fun getEffectName(): String = "polar"
    override fun applyVariant(node: ExprNode, variant: String): ExprNode {
        val expr = ExprNode.withDefault(polarCall) as FunCall
        markProcedural(node, model.lispEnv)
        expr.setNamedArgument(node, "source")
        return expr
    }
}
