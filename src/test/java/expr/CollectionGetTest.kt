/*
 * Evaluates `get` on a palette variable in a root environment that PrimitiveRegistry builds. It is
 * tried on a computed list, on a value that has only an array type, and on a plain number.
 */
package expr

import app.effect.BlurProcedures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** `get`, as presets read a colour of a palette (`(get (extract-palette source1 2) 1)`), before and after the palette is known. */
class CollectionGetTest {
    private val env = PrimitiveRegistry.buildEnvironment()

    private fun run(source: String): Value = ExprEvaluator.evalString(source, env, BlurProcedures.defaultEnv)

    @Test
    fun aKnownCollectionGivesItsElementAtTheTruncatedIndex() {
        env.setVariable("palette", Value(listOf("red", "green", "blue"), ArrayType(AnyType.INSTANCE), 1, ""))
        // Index 1 of the three-element list picks its second element.
        assertEquals("green", run("(get palette 1)").payload)
    }

    @Test
    fun aCollectionNotYetComputedGivesOnlyTheElementType() {
        // A Value built from a type alone has no result yet, so `get` gives an error value that
        // still carries the array's element type.
        env.setVariable("palette", Value(ArrayType(DoubleType.instance)))
        val element = run("(get palette 1)")
        assertTrue(element.isError())
        assertEquals(DoubleType.instance, element.valueType)
        // A number is no collection, so `get` on it throws instead of returning an error value.
        assertThrows(EvaluationException::class.java) { run("(get 3 1)") }
    }
}
