/*
 * Wraps a node in a square-fresnel call: the parsed template is turned into a default call, marked
 * procedural and given the node as its source argument.
 */
package app.effects2

import expr.ExprNode
import expr.FunCall
import app.ui2.markProcedural
import parser.ExpressionParser

class SquareFresnelEffect(session: EffectModel): Effect(session){
    /**
     * Parsed once per effect instance, when it is constructed.
     */
    val template = ExpressionParser.parse("(square-fresnel :source source1 :intensity 2.0)") as FunCall
    override fun getEffectName(): String = "square fresnel"

    override fun applyVariant(node: ExprNode, variant: String): ExprNode {
        (ExprNode.withDefault(template) as FunCall).apply {
            markProcedural(node, model.lispEnv)
            setNamedArgument(node, "source")
            return this
        }
    }
}
