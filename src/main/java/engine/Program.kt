package engine

import expr.ExprNode

/**
 * A program of the project's S-expression language, compiled to its expression tree. The session
 * runs it; parser.parseProgram builds it from source text.
 */
class Program(val source: String, val expr: ExprNode) {
    override fun toString(): String = source
}
