package com.bravotec.cymevia

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import app.actions.MessageLambda
import app.cache2.ChildNode
import app.cache2.RootNode
import app.cache2.TimestampedHeadList
import app.effect.ImageValue
import app.effects2.StrokeTool
import app.imagefx.ui.colorToArgb
import app.imagefx.ui.extractBitmap
import expr.BrushNodeType
import expr.Color2
import expr.ConstantExpr
import expr.ExprNode
import expr.FunCall
import expr.TimingStats
import expr.Value
import linalg.FloatRect
import linalg.Vector2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import parser.parseProgram
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The effects' pixels or errors where the review found them wrong, each through the started editor as the program runs it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EffectsReviewTest : ActivityTestBase() {
    /** A blue 64 x 48 picture, as the program loads it. */
    private fun bluePicture(): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picture.png")
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "(load-image \"${Uri.fromFile(file)}\")"
    }

    /** The program's value, evaluated by the editor's engine as the export evaluates it. */
    private fun evaluated(activity: MainActivity, program: ExprNode): Value {
        val results = LinkedBlockingQueue<Value>()
        activity.engineModel.pipeline.submit(program, MessageLambda.nullValue, 0L, 64 * 48, 1, 1, TimingStats(), false, null, object : ma.n_2 {
            override fun C(p1: Any?, p2: Any?): Any = results.put(p1 as Value)
        })
        return results.poll(30, TimeUnit.SECONDS) ?: throw AssertionError("no value for $program")
    }

    /** The program's picture, rendered through the editor's engine as the export renders it. */
    private fun rendered(activity: MainActivity, program: ExprNode): Bitmap =
        extractBitmap(evaluated(activity, program), activity.engineModel.memoryMonitor)!!

    @Test
    fun aStrokeDrawnOnTheCanvasIsPaintedByTheDrawingBrush() {
        // The Draw group's circle brush over a picture, its strokes picked in Edit mode: the canvas's touches go to the
        // picked StrokeTool, each pen-down point at a world position (-1 to 1 vertically), then the lift.
        val (activity, _, _) = pickEditModeEntry("(canvas-circle-brush ${bluePicture()})", "/strokes")
        val vm = activity.viewModel
        val brush = vm.editor.editingTarget.value as StrokeTool
        for (x in listOf(0.25f, 0.5f)) {
            val client = vm.editor.editingTarget.value as StrokeTool
            client.attach(Vector2(x, 0f))
            // Each point changes the program; the pickers are built again and hand the touches a new client.
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); vm.editor.editingTarget.value !== client }
        }
        (vm.editor.editingTarget.value as StrokeTool).detach()
        shadowOf(Looper.getMainLooper()).idle()
        val drawn = rendered(activity, vm.session.currentExpr.node)
        // The line runs along the picture's middle row from x 38 to 44 (the world's x 0.25 to 0.5), thinner than a pixel:
        // the blue picture takes the red of the brush's colour there, and nowhere off the line.
        assertTrue(Color.red(colorToArgb(brush.brush)) > 0)
        assertTrue(Color.red(drawn.getPixel(41, 24)) > 0)
        assertEquals(Color.BLUE, drawn.getPixel(32, 24))
        assertEquals(Color.BLUE, drawn.getPixel(41, 20))
    }

    @Test
    fun theSmoothAndSprayBrushesPaintTheCanvassStrokes() {
        val activity = buildActivity().create().start().resume().get()
        val picture = bluePicture()
        // Two pen-down points and the lift, each a brush struct as the canvas's StrokeTool writes it into the program.
        val green = Color2(FloatRect(0f, 1f, 0f, 1f))
        var strokes: TimestampedHeadList<*> = RootNode()
        for ((x, up) in listOf(-0.5f to false, 0.5f to false, 0.5f to true)) strokes = ChildNode(strokes, BrushNodeType.create(3.0, 0.5, Vector2(x, 0f), green, up))
        for (brush in listOf("canvas-smooth-circle-brush", "canvas-spray-brush")) {
            val program = parseProgram("($brush $picture)").expr as FunCall
            program.namedArguments["strokes"] = ConstantExpr(strokes)
            val drawn = rendered(activity, program)
            // Green is painted on the blue picture (the spray's dots lie around the points, the smooth stamps on the line).
            val pixels = IntArray(64 * 48).also { drawn.getPixels(it, 0, 64, 0, 0, 64, 48) }
            assertTrue(brush, pixels.any { Color.green(it) > 0 })
        }
    }

    @Test
    fun aGlEffectsPictureHasTheFrameOfItsSource() {
        val activity = buildActivity().create().start().resume().get()
        // The output frame that GLImageProcedure computes around its GL calls, here of the picture drawn as a procedural image.
        // An aspect ratio set back to its default (#unspecified, as the slider's Default switch writes it) is none.
        for (call in listOf("(swirl ${bluePicture()} :procedural #t)", "(perspective ${bluePicture()} :aspectRatio #unspecified :procedural #t)")) {
            val frame = (evaluated(activity, parseProgram(call).expr).payload as ImageValue).frame!!
            assertEquals(listOf(64f, 48f), listOf(frame.size.x, frame.size.y))
        }
        // Turned a quarter by the rotate-90 tool, the frame is turned too.
        val turned = "(flip-rotate-90 ${bluePicture()} :viewTransform (mat3 (vec3 0.0 1.0 0.0) (vec3 -1.0 0.0 0.0) (vec3 0.0 0.0 1.0)) :procedural #t)"
        val frame = (evaluated(activity, parseProgram(turned).expr).payload as ImageValue).frame!!
        assertEquals(listOf(48f, 64f), listOf(frame.size.x, frame.size.y))
        // An aspect ratio that the call gives decides the frame instead (flat's, as a custom effect may leave it variable).
        val wide = (evaluated(activity, parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0) :aspectRatio 2.0 :procedural #t)").expr).payload as ImageValue).frame!!
        assertEquals(2.0, wide.aspectRatio, 0.05)
        // A picture that the resize tool gave another shape (its output 192 x 48 over the 64 x 48 pixels) keeps that shape.
        val resized = "(crop-and-resize-rel :source ${bluePicture()} :outWidth 192 :outHeight 48)"
        val reshaped = (evaluated(activity, parseProgram("(swirl $resized :procedural #t)").expr).payload as ImageValue).frame!!
        assertEquals(4.0, reshaped.aspectRatio, 0.1)
    }

    @Test
    @Config(shadows = [ShaderSourcesReviewTest.SourceRecorder::class])
    fun theContourIsDrawnOnThePictureSmoothedByItsSmoothenParameter() {
        val activity = buildActivity().create().start().resume().get()
        // BlurProcedures gives contour its source as (if (eq? 0.0 smoothen) source (gaussian-blur2 ...)), smoothen 0.025:
        // the blur's shader is handed to GL (which draws nothing here).
        ShaderSourcesReviewTest.SourceRecorder.sources.clear()
        runCatching { evaluated(activity, parseProgram("(contour ${bluePicture()})").expr) }
        assertTrue(ShaderSourcesReviewTest.SourceRecorder.sources.any { "float gaussian(float x)" in it })
    }

    @Test
    fun theOrbitsQuickLookColouredByThePictureTakesThePictureAsItsSource() {
        val activity = buildActivity().create().start().resume().get()
        // Mandelbrot orbits' quick look "3" colours the orbits from the picture it is put on, as the effect picker puts it.
        val orbits = activity.viewModel.session.effectsByName.getValue("MandelbrotOrbits")!!
        val program = orbits.applyVariant(parseProgram(bluePicture()).expr, "3") as FunCall
        // Evaluated as a procedural image (its shader with every parameter set, as OpenGL would draw it; here it draws
        // nothing): not "Variable aspectRatio is not a number", which the picture given in the aspect ratio's place gave.
        program.namedArguments["procedural"] = ConstantExpr(true)
        val value = evaluated(activity, program)
        assertTrue("${value.payload}", (value.payload as? ImageValue)?.proceduralForm != null)
    }

    @Test
    fun aParameterMappedByAnImageTakesTheMapIntoTheEffectsShader() {
        val activity = buildActivity().create().start().resume().get()
        // Dichotomic break's intensity, mapped by a procedural circle gradient as corruption creep maps it: the gradient's
        // function is compiled into the break's shader, which reads it; it was left out, and the shader read an undeclared
        // u_IntensityMap.
        val program = parseProgram("(dichotomic-break ${bluePicture()} :intensity (mapped :value 20.0 :map (image-view :image " +
            "(circle-gradient :procedural #t))) :procedural #t)").expr
        val shader = (evaluated(activity, program).payload as ImageValue).proceduralForm!!.program.buildSource("")
        assertTrue(shader, shader.contains("vec4 circleGradient_0("))
    }

    @Test
    fun aParameterMappedByAPictureIsDrawnWithAProgramOfItsOwn() {
        val activity = buildActivity().create().start().resume().get()
        // The GL programs are kept by their ids: the break whose intensity the picture maps reads the map, and it drew with
        // the plain break's program when that was made first (both had the effect's own id).
        fun programId(call: String) =
            (evaluated(activity, parseProgram("($call :procedural #t)").expr).payload as ImageValue).proceduralForm!!.program.sequence
        val picture = bluePicture()
        assertNotEquals(programId("dichotomic-break $picture"),
            programId("dichotomic-break $picture :intensity (mapped :value 20.0 :map (image-view :image $picture))"))
    }

    @Test
    fun theLocalAdjustmentIsEvaluatedWithItsShapesDefault() {
        val activity = buildActivity().create().start().resume().get()
        // Its shape (a float uniform) defaulted to DefaultShape.CIRCLE, the illusions' colour: every local adjustment
        // ended in a ClassCastException.
        val adjust = activity.viewModel.session.effectsByName.getValue("LocalAdjustHsluvEffect")!!
        val program = adjust.applyVariant(parseProgram(bluePicture()).expr, adjust.defaultVariant) as FunCall
        program.namedArguments["procedural"] = ConstantExpr(true)
        val value = evaluated(activity, program)
        assertTrue("${value.payload}", (value.payload as? ImageValue)?.proceduralForm != null)
    }
}
