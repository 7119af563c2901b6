package expr

import app.cache.NoOpResultCache
import app.effect.GLImageProcedure
import app.effect.ImageValue
import app.effects2.NodeEvaluator
import com.bravotec.cymevia.ActivityTestBase
import com.bravotec.cymevia.MainActivity
import com.bravotec.cymevia.session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import parser.parseProgram

/**
 * The library's effects and procedures as the started editor registers them: a program applied to a picture and
 * evaluated in the session's environment for its frame only, as the pickers evaluate it, finds every procedure and
 * argument it names, and each parameter stands under the name that its shader and its variants use.
 */
class LanguageReviewTest : ActivityTestBase() {
    private fun frameOf(activity: MainActivity, effectName: String): Any? {
        val effect = activity.viewModel.session.effectsByName.getValue(effectName)!!
        return frameOf(activity, effect.applyVariant(parseProgram("(flat :color (rgba 0.5 0.5 0.5 1.0))").expr, effect.defaultVariant))
    }

    private fun frameOf(activity: MainActivity, node: ExprNode): Any? {
        val session = activity.viewModel.session
        val context = EvalContext(NoOpResultCache(), ResolutionChooser(64 * 64), EvalTask(node, 64 * 64, 3), activity.engineModel.storage, null, 3)
        return ExprEvaluator.evaluate(node, session.environment, context).payload
    }

    @Test
    fun anEffectsProgramFindsWhatItCallsAndMayLeaveItsOptionalInputsOut() {
        val activity = buildActivity().create().start().resume().get()
        // (iridize source1): the map is the source itself; (displaced-border source1): the source displaces the edge.
        // gloss-texture inherits its parameters from height-map, which the height map maker binds.
        for (effect in listOf("IridizeEffect", "DisplacedBorderEffect", "GlossTexturePreset")) assertTrue(effect, frameOf(activity, effect) is ImageValue)
        // droplets reads its blur radius by the name it gives it, and without a blur leaves the background out.
        assertTrue(frameOf(activity, parseProgram("(droplets (flat :color (rgba 0.5 0.5 0.5 1.0)) :blurRadius 0.0)").expr) is ImageValue)
    }

    /** What the editor's pickers show for each parameter of the call, by the parameter's name (ParameterBinding, as EditorViewModel2 binds them). */
    @Test
    fun theCropsBoundsAreFractionsOfItsPicture() {
        val activity = buildActivity().create().start().resume().get()
        // A picture twice as wide as high; the crop's default bounds, the unit rectangle, are all of it to the crop box.
        val wide = "(crop-and-resize-rel :source (flat :color (rgba 1.0 0.0 0.0 1.0)) :x1 0.0 :x2 1.0 :y1 0.0 :y2 0.5)"
        val whole = (frameOf(activity, parseProgram("(crop $wide)").expr) as ImageValue).frame
        assertEquals(2.0, whole.bounds.area, 1e-6)
        val leftHalf = (frameOf(activity, parseProgram("(crop $wide :bounds (vec4 0.0 0.0 0.5 1.0))").expr) as ImageValue).frame
        assertEquals(1.0, leftHalf.bounds.area, 1e-6)
        // A crop box dragged past the picture's edge crops the picture's part of it.
        val past = (frameOf(activity, parseProgram("(crop $wide :bounds (vec4 -0.5 0.0 0.5 1.0))").expr) as ImageValue).frame
        assertEquals(1.0, past.bounds.area, 1e-6)
        // The resize tool's output width and height, where set, give the picture their shape; 0 keeps the crop's.
        val resized = (frameOf(activity, parseProgram("(crop-and-resize-rel :source (flat :color (rgba 1.0 0.0 0.0 1.0)) :outWidth 300 :outHeight 100)").expr) as ImageValue).frame
        assertEquals(3.0, resized.bounds.area, 1e-6)
    }

    private fun pickers(activity: MainActivity, effectName: String, variant: String): Map<String, Any?> {
        val env = activity.viewModel.session.environment
        val effect = activity.viewModel.session.effectsByName.getValue(effectName)!!
        val call = effect.applyVariant(parseProgram("(flat :color (rgba 0.5 0.5 0.5 1.0))").expr, variant) as FunCall
        return ExprEvaluator.collectBindings(ParameterBinding(env, NodeEvaluator()), call, env).getValue(call)
            .map { it as ObservedCall }.associate { it.param.name to it.value }
    }

    @Test
    fun aParameterIsNamedAsTheShaderAndTheVariantsNameIt() {
        val activity = buildActivity().create().start().resume().get()
        // streak-interpolate's variants set "count", as its shader reads it; topography's too, while its "Layers" is the label.
        assertEquals(3, pickers(activity, "StreakInterpolateEffect", "three steps")["count"])
        assertEquals(256, pickers(activity, "TopographyModel", "256")["count"])
        // menger-sponge's shader reads model3DTransform, which its "space station" variant sets.
        assertTrue(pickers(activity, "MengerSpongeMaterial", "space station")["model3DTransform"] is linalg.Mat4)
        // Each value that these shaders' functions take (after the position and output position) is a parameter of their
        // procedure, or one that the shader builder gives every shader; an input's size and presence come with the input.
        val env = activity.viewModel.session.environment
        val header = Regex("\\w+\\s+\\w+\\(([^)]*)\\)\\s+\\{")
        for (name in listOf("streak-interpolate", "multi-shift", "topography", "spherical-topography", "cairo-pixelate", "hex-pixelate", "mandelbrot-mapped", "gaussian-blur",
                "static-noise", "turbulence2")) {
            val procedure = env.getVariable(name).payload as GLImageProcedure
            val reads = header.find(procedure.getShaderSource(env))!!.groupValues[1].split(",").drop(2).map { it.trim().split(Regex("\\s+"))[1] }
                .filter { !it.endsWith("Dim") && !it.endsWith("_specified") && it !in setOf("modelTransform", "viewTransform") }
            assertEquals(name, emptyList<String>(), reads - procedure.parameters.map { (it as FilterConfig).name }.toSet())
        }
        // The hue shifts' transform, which their pickers edit, is the one their shader reads.
        for (name in listOf("hue-shift-bands", "hue-shift-fan", "hue-shift-tunnel")) {
            val procedure = env.getVariable(name).payload as GLImageProcedure
            val reads = header.find(procedure.getShaderSource(env))!!.groupValues[1]
            val transforms = procedure.parameters.map { it as FilterConfig }.filter { it.type is TransformType }.map { it.name }
            assertTrue(name, transforms.isNotEmpty() && transforms.all { Regex("\\b$it\\b").containsMatchIn(reads) })
        }
    }
}
