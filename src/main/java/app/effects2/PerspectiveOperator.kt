/*
 * An effect that wraps a node in a perspective call: the template parsed once per instance passes
 * through ExprNode.withDefault on each application, and the node is marked procedural and set as
 * its source argument.
 */
package app.effects2

import app.ui2.markProcedural
import expr.ExprNode
import expr.FunCall
import parser.ExpressionParser

class PerspectiveOperator(owner: EditSession) : Effect(owner) {
    override fun getEffectName(): String = "perspective"

    val sourceNode: FunCall = (ExpressionParser.parse(
        "(perspective :source source1)"
    ) as FunCall)

    override fun applyVariant(node: ExprNode, variant: String): ExprNode {
        val call = ExprNode.withDefault(sourceNode) as FunCall
        markProcedural(node, model.lispEnv)
        call.setNamedArgument(node, "source")
        return call
    }
}
