package expr

import app.effect.BlurProcedures
import linalg.Mat2
import linalg.Mat3
import linalg.Vector2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** `*` and `mix`: how presets compose transforms and how key frames are blended, in the root environment. */
class ArithmeticBuiltinsTest {
    private val env = PrimitiveRegistry.buildEnvironment()

    private fun run(source: String): Any? = ExprEvaluator.evalString(source, env, BlurProcedures.defaultEnv).payload

    /** A 2D transform as the presets write it: scale s, turned by angle, moved by (tx, ty). */
    private fun mat3(s: Double, angle: Double, tx: Double, ty: Double): String {
        val c = s * Math.cos(angle)
        val n = s * Math.sin(angle)
        return "(mat3 :x (vec3 :x $c :y $n :z 0.0) :y (vec3 :x ${-n} :y $c :z 0.0) :z (vec3 :x $tx :y $ty :z 1.0))"
    }

    private fun assertMat3(expected: List<Double>, actual: Any?) {
        val m = actual as Mat3
        val values = listOf(m.x.x, m.x.y, m.y.x, m.y.y, m.z.x, m.z.y)
        expected.zip(values).forEach { (e, a) -> assertEquals(e, a.toDouble(), 1e-4) }
    }

    @Test
    fun productsScaleVectorsAndComposeMatrices() {
        assertEquals(Vector2(2f, 6f), run("(* 2 (vec2 :x 1 :y 3))"))
        // Scale by 2 after moving by (1, 0): the move is doubled too.
        assertMat3(listOf(2.0, 0.0, 0.0, 2.0, 2.0, 0.0), run("(* ${mat3(2.0, 0.0, 0.0, 0.0)} ${mat3(1.0, 0.0, 1.0, 0.0)})"))
        val product = run("(* (mat2 :x (vec2 :x 1 :y 3) :y (vec2 :x 2 :y 4)) (mat2 :x (vec2 :x 5 :y 7) :y (vec2 :x 6 :y 8)))") as Mat2
        // [[1 2] [3 4]] x [[5 6] [7 8]] = [[19 22] [43 50]], read by columns.
        assertEquals(listOf(19f, 43f, 22f, 50f), listOf(product.x.x, product.x.y, product.y.x, product.y.y))
        assertThrows(EvaluationException::class.java) { run("(* (vec2 :x 1 :y 2) (vec2 :x 1 :y 2))") }
    }

    @Test
    fun mixBlendsNumbersLinearlyAndTransformsByTheirParts() {
        assertEquals(3.0, (run("(mix 2 6 0.25)") as Number).toDouble(), 1e-9)
        // Same scale: the move and the angle go halfway.
        val half = Math.PI / 4
        assertMat3(listOf(Math.cos(half), Math.sin(half), -Math.sin(half), Math.cos(half), 1.0, 2.0),
            run("(mix ${mat3(1.0, 0.0, 0.0, 0.0)} ${mat3(1.0, Math.PI / 2, 2.0, 4.0)} 0.5)"))
        // Scale 1 to 4: halfway is 2, and the move follows the same curve, (2 - 1) / (4 - 1) of the way.
        assertMat3(listOf(2.0, 0.0, 0.0, 2.0, 1.0, 0.0), run("(mix ${mat3(1.0, 0.0, 0.0, 0.0)} ${mat3(4.0, 0.0, 3.0, 0.0)} 0.5)"))
        assertThrows(EvaluationException::class.java) { run("(mix 1 2 (vec2 :x 1 :y 2))") }
    }

    @Test
    fun mixMovesAlongAnAxisWhoseScaleStaysLinearly() {
        // Scale 1 to 4 in y only, moved by (2, 0): halfway, y is scaled by 2 and x, scaled by 1 throughout, has moved by 1.
        val stretched = "(mat3 :x (vec3 :x 1.0 :y 0.0 :z 0.0) :y (vec3 :x 0.0 :y 4.0 :z 0.0) :z (vec3 :x 2.0 :y 0.0 :z 1.0))"
        assertMat3(listOf(1.0, 0.0, 0.0, 2.0, 1.0, 0.0), run("(mix ${mat3(1.0, 0.0, 0.0, 0.0)} $stretched 0.5)"))
    }
}
