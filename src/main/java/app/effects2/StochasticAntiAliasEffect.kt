/*
 * Wraps a node in a stochastic super-sampling call: the parsed template becomes a default call, is
 * marked procedural and takes the node as its source argument.
 */
package app.effects2

import expr.ExprNode
import expr.FunCall
import app.ui2.markProcedural
import parser.ExpressionParser

class StochasticAntiAliasEffect(session: EffectModel): Effect(session){
    /**
     * Parsed once per effect instance, with a radius of 0.9 and a count of 4.
     */
    val template = ExpressionParser.parse(
        "(stochastic-super-sampling :source source1 :radius 0.9 :count 4)"
    ) as FunCall
    override fun getEffectName(): String = "anti-alias (stochastic)"

    override fun applyVariant(node: ExprNode, variant: String): ExprNode {
        (ExprNode.withDefault(template) as FunCall).apply {
            markProcedural(node, model.lispEnv)
            setNamedArgument(node, "source")
            return this
        }
    }
}
