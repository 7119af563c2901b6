/*
 * The first three tests share one ObservedCall, which box() rewrites before each test and
 * findHandle and the drag then act on. The last test builds its own call through an environment
 * and the editor's binding step.
 */
package app.crop.manipulator

import app.effects2.NodeEvaluator
import app.effect.BlurProcedures
import expr.ConstantExpr
import expr.ExprEvaluator
import expr.ExprNode
import expr.ParameterBinding
import expr.PrimitiveRegistry
import expr.ExpressionCompiler
import expr.FilterConfig
import expr.FunCall
import expr.LambdaExpr
import expr.ObservedCall
import expr.SExprParser
import linalg.FloatRect
import linalg.Mat3
import linalg.Vec3
import linalg.Vector2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import plot.geometry.Bounds2D

/** The crop tool's box: which edges a touch grabs and how a drag moves them (0..1 of the picture's bounds). */
class CropDragTest {
    private val world = Bounds2D(0f, 0f, 400f, 400f)
    private val call = ExpressionCompiler(null).compile(SExprParser("(crop 0)").parse(), false) as FunCall
    /**
     * The observed call wraps argument 0 of (crop 0), with the one parameter of a compiled lambda
     * as its FilterConfig, so the manipulator reads and writes the rectangle through it.
     */
    private val crop = ObservedCall(call, 0, (ExpressionCompiler(null).compile(SExprParser("(lambda (crop) crop)").parse(), false) as LambdaExpr).parameters[0] as FilterConfig, null)
    private val manipulator = CropManipulator(null, "crop", crop, 0)

    private fun box(x: Float, y: Float, z: Float, w: Float) = crop.setNode(ConstantExpr(FloatRect(x, y, z, w)))

    /**
     * The end transform's third column (dx, 0, 1) shifts the touch at the origin by dx world units
     * along x, against an identity start transform.
     */
    private fun dragBy(dx: Float) = manipulator.findTargetBetween(Vector2(0f, 0f), Mat3(z = Vec3(dx, 0f, 1f)), Mat3(), world)

    private fun assertBox(x: Float, y: Float, z: Float, w: Float) {
        val rect = (crop.get() as ConstantExpr).value as FloatRect
        // Rounding to three decimals keeps float error from the world-to-unit conversion from
        // failing the comparison.
        assertEquals(listOf(x, y, z, w), listOf(rect.x, rect.y, rect.z, rect.w).map { Math.round(it * 1000) / 1000f })
    }

    @Test
    fun aTouchNearAnEdgeGrabsItAndOneInsideGrabsTheWholeBox() {
        box(0.25f, 0.25f, 0.75f, 0.75f)
        // In world units the box spans 100 to 300 on both axes. So x = 105 is 5 units from the
        // left edge and grabs only that edge, while the centre at 200 sets all four flags.
        manipulator.findHandle(Vector2(105f, 200f), Mat3(), world)
        assertEquals(listOf(true, false, false, false), with(manipulator) { listOf(touchLeft, touchRight, touchTop, touchBottom) })
        manipulator.findHandle(Vector2(200f, 200f), Mat3(), world)
        assertEquals(listOf(true, true, true, true), with(manipulator) { listOf(touchLeft, touchRight, touchTop, touchBottom) })
    }

    @Test
    fun aDraggedBoxKeepsItsSizeAtTheBorder() {
        box(0.4f, 0.25f, 0.9f, 0.75f)
        // x = 260 lies inside the box's 160 to 360. The 80-unit drag is 0.2, which would put the
        // right edge at 1.1, so the box stops at 1 and keeps its 0.5 width.
        manipulator.findHandle(Vector2(260f, 200f), Mat3(), world)
        assertTrue(dragBy(80f) === manipulator)
        assertBox(0.5f, 0.25f, 1f, 0.75f)
    }

    @Test
    fun aDraggedEdgeStopsAtTheOppositeEdge() {
        box(0.4f, 0.25f, 0.9f, 0.75f)
        // x = 160 is the left edge itself. A 400-unit drag would carry it to 1.4, but it stops at
        // the right edge, 0.9, leaving a box of zero width.
        manipulator.findHandle(Vector2(160f, 200f), Mat3(), world)
        dragBy(400f)
        assertBox(0.9f, 0.25f, 0.9f, 0.75f)
    }

    @Test
    fun aBoxWrittenAsAnExpressionIsTheOneTheEditorBindsAndShows() {
        val env = PrimitiveRegistry.buildEnvironment()
        // cropper is defined as a lambda that returns its crop argument, so the compiled call has
        // one parameter to bind.
        ExprEvaluator.evalString("(set! cropper (lambda (crop) crop))", env, BlurProcedures.defaultEnv)
        val program = ExpressionCompiler(env).compile(SExprParser("(cropper (vec4 0.1 0.2 0.6 0.7))").parse(), false)
        // As the editor binds each parameter of the shown program for its pickers (EditorViewModel2).
        val ref = ExprEvaluator.collectBindings(ParameterBinding(env, NodeEvaluator()), program as ExprNode, env).getValue(program as FunCall).single() as ObservedCall
        val shown = CropManipulator(null, "crop", ref, 0).cropBounds
        // The vec4's four components come back as the bottom-left and top-right corners, in unit
        // coordinates.
        assertEquals(listOf(0.1f, 0.2f, 0.6f, 0.7f), listOf(shown.bottomLeft.x, shown.bottomLeft.y, shown.topRight.x, shown.topRight.y))
    }
}
