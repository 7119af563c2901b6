@file:JvmName("Programs")
package parser

import engine.Program
import expr.ExpressionCompiler
import expr.SExprParser

/**
 * Reads one S-expression from the source text and compiles it into the program's expression
 * tree. A syntax error surfaces as the parser's ParseException; an unclosed list, which the reader
 * reads past the text's end, as a StringIndexOutOfBoundsException.
 */
fun parseProgram(source: String): Program =
    Program(source, ExpressionCompiler(null).compile(SExprParser(source).parse(), false))
