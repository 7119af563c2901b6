/*
 * Evaluates source text with ExprEvaluator.evalString in a root environment built once per test
 * instance. It checks argument binding, which values count as false, closures, inherited defaults
 * and quoting, and which errors come at run time and which at compile time. run returns the
 * result's payload, and number widens that payload to a Double.
 */
package expr

import app.effect.BlurProcedures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The rules of the language that every program, effect and preset is evaluated by, in the root environment. */
class LanguageEvaluationTest {
    private val env = PrimitiveRegistry.buildEnvironment()

    private fun run(source: String): Any? = ExprEvaluator.evalString(source, env, BlurProcedures.defaultEnv).payload

    private fun number(source: String): Double = (run(source) as Number).toDouble()

    @Test
    fun argumentsBindByPositionThenByNameThenByDefault() {
        // 15 binds a by position and b takes its default 10, so 15 - 10 = 5.
        assertEquals(5.0, number("((lambda (a (param b :default 10)) (- a b)) 15)"), 0.0)
        assertEquals(3.0, number("((lambda (a b) (- a b)) :b 2 :a 5)"), 0.0)
        assertEquals(6.0, number("(let ((x 2) (y 3)) (* x y))"), 0.0)
    }

    @Test
    fun onlyFalseTakesTheElseBranchAndLambdasSeeTheirDefiningScope() {
        assertEquals(2.0, number("(if #f 1 2)"), 0.0)
        // 0 is not false, so the then branch gives 1.
        assertEquals(1.0, number("(if 0 1 2)"), 0.0)
        // set! stores k and f in env, and f adds a to the k it sees: 1 + 3 = 4.
        assertEquals(4.0, number("(begin (set! k 3) (set! f (lambda (a) (+ a k))) (f 1))"), 0.0)
    }

    @Test
    fun badCallsAreEvaluationErrors() {
        // Calling a number, passing too many or too few arguments, and rebinding a primitive all
        // throw EvaluationException; an unbound name need only throw some Exception.
        assertThrows(EvaluationException::class.java) { run("(1 2)") }
        assertThrows(EvaluationException::class.java) { run("((lambda (a) a) 1 2)") }
        assertThrows(EvaluationException::class.java) { run("((lambda (a) a))") }
        assertThrows(EvaluationException::class.java) { run("(set! + 1)") }
        assertThrows(Exception::class.java) { run("(+ nowhere 1)") }
    }

    @Test
    fun anInheritedParameterTakesTheNamedProceduresDefaultUnlessItGivesItsOwn() {
        run("(set! base (lambda ((param x :default 7)) x))")
        assertEquals(7.0, number("((lambda ((param y :inherit (base x))) y))"), 0.0)
        assertEquals(1.0, number("((lambda ((param y :default 1 :inherit (base x))) y))"), 0.0)
    }

    @Test
    fun aQuotedFormIsKeptAsDataAndReadsBackAsItPrints() {
        for (text in listOf("'(blur source1)", "'x")) {
            assertEquals(text, ExpressionCompiler(env).compile(SExprParser(text).parse(), false).toString())
        }
    }

    @Test
    fun malformedFormsAreRefusedWhenTheProgramIsCompiled() {
        // These fail with ExpressionException instead: a set! target that is no symbol, an unknown
        // param keyword, an :inherit without a parameter name, and two name entries in one lambda.
        assertThrows(ExpressionException::class.java) { run("(set! 1 2)") }
        assertThrows(ExpressionException::class.java) { run("(lambda ((param a :colour 1)) a)") }
        assertThrows(ExpressionException::class.java) { run("(lambda ((param a :inherit (base))) a)") }
        assertThrows(ExpressionException::class.java) { run("(lambda ((name a) (name b)) 1)") }
    }
}
