package com.bravotec.cymevia

import android.graphics.Bitmap
import android.net.Uri
import android.opengl.GLES20
import app.actions.MessageLambda
import expr.TimingStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowGLES20
import parser.parseProgram
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The GL effects' fragment shaders as the started editor's engine assembles them for a picture and hands them to
 * glShaderSource: each holds the functions that it calls and declares each uniform that it reads.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShaderSourcesReviewTest.SourceRecorder::class])
class ShaderSourcesReviewTest : ActivityTestBase() {
    /** Robolectric's GL, which also keeps the source of each shader that it is handed. */
    @Implements(GLES20::class)
    class SourceRecorder : ShadowGLES20() {
        companion object {
            val sources = CopyOnWriteArrayList<String>()

            @JvmStatic
            @Implementation
            fun glShaderSource(shader: Int, source: String) {
                sources += source
            }
        }
    }

    private val activity = buildActivity().create().start().resume().get()

    /** The fragment shader that the effect's variant, applied to a picture, is rendered with. */
    private fun fragmentShaderOf(effectName: String, variant: String? = null): String {
        val file = File(activity.cacheDir, "picture.png")
        file.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val effect = activity.viewModel.session.effectsByName.getValue(effectName)!!
        val program = effect.applyVariant(parseProgram("(load-image \"${Uri.fromFile(file)}\")").expr, variant ?: effect.defaultVariant)
        val results = LinkedBlockingQueue<Any>()
        val deliver = object : ma.n_2 {
            override fun C(p1: Any?, p2: Any?): Any = results.put(p1 ?: Unit)
        }
        SourceRecorder.sources.clear()
        activity.engineModel.pipeline.submit(program, MessageLambda.nullValue, 0L, 8 * 6, 1, 1, TimingStats(), false, null, deliver)
        results.poll(30, TimeUnit.SECONDS)
        return SourceRecorder.sources.last { "fragColor" in it }
    }

    /** The u_ names that the shader reads and does not declare. */
    private fun undeclared(source: String): Set<String> =
        Regex("\\bu_\\w+").findAll(source).map { it.value }.toSet() -
            Regex("uniform \\w+ (u_\\w+)").findAll(source).map { it.groupValues[1] }.toSet()

    @Test
    fun eachShaderHoldsTheFunctionsItCallsAndTheFormsItsEffectGives() {
        for ((effect, variant, code) in listOf(
                // A function that a shader calls is included under its name, as is each function of the colour-space blocks.
                Triple("GaussianBlurHPass", null, "float gaussian(float x)"),
                Triple("EmphasizeColor", null, "vec4 rgbToHsl(in vec4 RGB)"),
                // A transform is a mat3 uniform: the shadow's; the vignette's, a field of adjust's vignette; an orbit's,
                // which starts as a matrix; the Truchet pattern's view transform, which starts as a scale matrix, not the bare number.
                Triple("SimpleBorderEffect", "black", "uniform mat3 u_ShadowTransform;"),
                Triple("AdjustFunction", null, "uniform mat3 u_Vignette_transform;"),
                Triple("BurningShipOrbits", null, "uniform mat3 u_TransformOrbit;"),
                Triple("TruchetPattern", null, "uniform mat3 u_ViewTransform;"),
                // The radial warp raises each radius to one plus its intensity: u has length d, so u * d^intensity lies at
                // d^(1 + intensity), and an intensity of 0 leaves the picture as it is.
                Triple("RadialWarpEffect", null, "tf(modelTransform, u * pow(d, intensity))"),
                // Directional light's wedges are blended into one accumulator, which is what the light adds.
                Triple("DirectionalLightEffect", null, "col = alphaBlend(col, newColor);"),
                // The mapped orbit's mode 20 with a power other than 2 or 3 takes each step from the current magnitude.
                Triple("MandelbrotMappedEffect", null,
                    "z.y = dp*sin(power*angle) + t.y;\n                d = length(z);"),
                // An orbit mode whose last digit is 0 is one trap: only sub-modes 4 to 9 add a second and a third copy.
                Triple("MandelbrotOrbits", null, "else if (subMode>=4) {"),
                // Quartz and cells keep the centre whose distance, divided by its radius modifier, is the smallest, and
                // divide the kept distance by the kept modifier to compare.
                Triple("QuartzEffect", null, "if (d2/radiusModifier < d2min/minRadiusModifier) {"),
                Triple("CellsEffect", null, "if (d2/radiusModifier < d2min/minRadiusModifier) {"),
                // The flower's lighting follows the displacement from the pixel to the point that it samples, both in
                // source space, so an undistorted point has none.
                Triple("FlowerEffect", null, "float dilation = length(coord-uv);"),
                // The monolith's 6 iterations fold 5 levels, more than the 3 coordinates of q; each level reads one of them.
                Triple("MengerSpongeMaterial", "monolith", "getVar(q[i%3], variability)"),
                // A shape's shadow scales and rounds the distance that its snippet has just given, as the shape's own does.
                Triple("StarShape", null, "d = d*multiplier - roundness;\n            shadow = 0.7*smoothstep(shadows, 0., d);"),
                // The iterated shape's loop sets the flag that its inside image and tint read after the loop, not a new local one.
                Triple("IteratedShape", null, "\n        inside = d<=0.0;"),
                // Modulation's short loop, which skips the adjustments, runs where they change nothing: contrast 1, its default.
                Triple("ModulationEffect", null, "if (vignetting==0.0 && contrast==1.0 && brightness==0.0 && smoothen==0.0) {")))
            assertTrue(effect, fragmentShaderOf(effect, variant).contains(code))
    }

    @Test
    fun emphasizeColorCountsHuesAcrossTheWrapAsNear() {
        // The hue gap is unsigned before it is folded, so a source hue just above 0 lies near a chosen hue just below
        // 360. (Its own case: a program already built for the effect is reused, and not handed to GL again.)
        assertTrue(fragmentShaderOf("EmphasizeColor").contains("abs(inHsl.x-empHsl.x)/180.0"))
    }

    @Test
    fun eachUniformThatAShaderReadsIsDeclared() {
        // A shape's picture, and whether an orbit effect's picture is given.
        assertEquals(emptySet<String>(), undeclared(fragmentShaderOf("GridOfSquaresShape")))
        assertEquals(emptySet<String>(), undeclared(fragmentShaderOf("MandelbrotCurbedEffect")))
        // The band map and a star's inner radius, under the names that their shaders read.
        assertEquals(emptySet<String>(), undeclared(fragmentShaderOf("BandMapEffect")))
        assertEquals(emptySet<String>(), undeclared(fragmentShaderOf("StarShape")))
    }

    @Test
    fun theCloudSumsTheOrbitsOfEachPower() {
        // Power 2, power 3 and any other power each add how close every orbit point comes to the pixel.
        assertEquals(3, Regex("totalSqrDist \\+=").findAll(fragmentShaderOf("MandelbrotCloud")).count())
    }
}
