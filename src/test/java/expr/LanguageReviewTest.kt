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
        val session = activity.viewModel.session
        val effect = session.effectsByName.getValue(effectName)!!
        val node = effect.applyVariant(parseProgram("(flat :color (rgba 0.5 0.5 0.5 1.0))").expr, effect.defaultVariant)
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
}
