@file:JvmName("Programs")
package parser

import engine.Program
import expr.ExpressionCompiler
import expr.SExprParser

/**
 * Reads one S-expression from the source text and compiles it into the program's expression
 * tree. A syntax error, an unclosed list among them, surfaces as the parser's ParseException.
 */
fun parseProgram(source: String): Program =
    Program(source, ExpressionCompiler(null).compile(SExprParser(source).parse(), false))
