package expr

import app.cache.NoOpResultCache
import app.effect.ImageValue
import com.bravotec.cymevia.ActivityTestBase
import com.bravotec.cymevia.MainActivity
import com.bravotec.cymevia.session
import org.junit.Assert.assertTrue
import org.junit.Test
import parser.parseProgram

/**
 * The library's effects as the started editor registers them, each applied to a picture and evaluated in the session's
 * environment for its frame only, as the pickers evaluate a program: an input that the effect's shader marks as
 * optional (`<name>_specified`) may be left out, as the effect's own program leaves it out.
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
    fun anOptionalSecondPictureOrDisplacementMayBeLeftOut() {
        val activity = buildActivity().create().start().resume().get()
        // (iridize source1): the map is the source itself; (displaced-border source1): the source displaces the edge.
        assertTrue(frameOf(activity, "IridizeEffect") is ImageValue)
        assertTrue(frameOf(activity, "DisplacedBorderEffect") is ImageValue)
    }

    @Test
    fun theSessionsOwnProceduresFindWhatTheyCall() {
        val activity = buildActivity().create().start().resume().get()
        // gloss-texture inherits its parameters from height-map, which the height map maker binds.
        assertTrue(frameOf(activity, "GlossTexturePreset") is ImageValue)
        // droplets reads its blur radius by the name it gives it, and without a blur leaves the background out.
        assertTrue(frameOf(activity, parseProgram("(droplets (flat :color (rgba 0.5 0.5 0.5 1.0)) :blurRadius 0.0)").expr) is ImageValue)
    }
}
