package com.bravotec.cymevia

import app.expr.ui.RoundingFunction
import compose.runtime.internal.ApplierImpl
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import ui.AbstractModifier

/** Editing a number parameter in Edit mode through the number selector that its entry in the parameter bar shows. */
class NumberParameterTest : ActivityTestBase() {
    /** The node under [node] that shows [text]. */
    private fun nodeShowing(node: LayoutNode, text: String): LayoutNode? =
        if (node.text == text) node else node.children.firstNotNullOfOrNull { nodeShowing(it as LayoutNode, text) }

    /**
     * Runs [program] from the start in Edit mode, picks the entry whose id ends with [entry] (picking a number entry
     * selects its operation: the entry then shows its selector), checks that the selector shows [shown] and presses its
     * "+"; the program's text then.
     */
    private fun stepUp(program: String, entry: String, shown: String): String {
        val (activity, content) = pickEditModeEntry(program, entry)
        val session = activity.viewModel.session
        val root = (content.applier as ApplierImpl).root
        nodeShowing(root, shown)!!
        val plus = nodeShowing(root, "+")!!
        // The handler reports the value off the main thread (it may do so before the click returns).
        val before = session.currentExpr.node.toString()
        ((plus.modifier as AbstractModifier).elements().first { it.kind == "clickable" }.values[0] as Function0<*>).invoke()
        waitUntil { session.currentExpr.node.toString() != before }
        return session.currentExpr.node.toString()
    }

    @Test
    fun aTitledParameterShowsItsTitleInTheBar() {
        // MultiShiftEffect titles its "scatter" parameter "Scatter": the display name that the bar's entry shows.
        assertEquals("Scatter", pickEditModeEntry("(multi-shift (flat :color (rgba 1.0 0.0 0.0 1.0)))", "/scatter/M").third.text)
    }

    @Test
    fun theSelectorsStepGoesIntoTheProgram() {
        for ((program, entry, shown, parameter, stepped) in listOf(
                // One grid step of the selector's scale (sliderWidth 2: steps of 0.1).
                Row("(crop-and-resize-rel :source (flat :color (rgba 1.0 0.0 0.0 1.0)) :x1 0.0 :x2 0.5 :y1 0.0 :y2 1.0)", "/x2", "0.5", "x2", 0.6),
                // 0.5 radians show as 28.65°; a step goes to the next grid step in degrees, 30°, which the program holds in radians.
                Row("(emboss (flat :color (rgba 1.0 0.0 0.0 1.0)) :angle 0.5)", "/angle/constant", "28.65°", "angle", Math.PI / 6),
                // An aspect ratio shows the name of a known ratio and steps on its log grid; its range is its standard range, 0.1 to 10.
                Row("(sphere-map (flat :color (rgba 1.0 0.0 0.0 1.0)) :aspectRatio 1.0)", "/aspectRatio", "1:1", "aspectRatio", 1.1),
                // An int parameter steps by one.
                Row("(crop-and-resize-rel :source (flat :color (rgba 1.0 0.0 0.0 1.0)) :outWidth 0)", "/outWidth", "0.0", "outWidth", 1.0),
                // The channel swap's fields each pick one of its shader's channels 0-8 (RGB, HSL, HSLuv): hue 5 steps to 6.
                Row("(channel-swap (flat :color (rgba 1.0 0.0 0.0 1.0)) :channels (six-color-channels :hue 5))", "/channels/hue", "5.0", "hue", 6.0),
                // A step from beyond the range ends at its end (ValueClampAction): the channels go up to 8.
                Row("(channel-swap (flat :color (rgba 1.0 0.0 0.0 1.0)) :channels (six-color-channels :hue 9))", "/channels/hue", "9.0", "hue", 8.0)))
            assertEquals(program, stepped, Regex(":$parameter ([0-9.]+)").find(stepUp(program, entry, shown))!!.groupValues[1].toDouble(), 1e-9)
        // A parameter that the call gives by its place (as Load Media's (load-video "uri" 0.0) gives the frame) is stepped there.
        val placed = stepUp("(crop-and-resize-rel (flat :color (rgba 1.0 0.0 0.0 1.0)) 0.0 0.0 0.5 1.0)", "/x2", "0.5")
        assertEquals(placed, 0.6, (Regex("\\) 0.0 0.0 ([0-9.]+) 1.0 \\)$").find(placed) ?: throw AssertionError(placed)).groupValues[1].toDouble(), 1e-9)
    }

    private data class Row(val program: String, val entry: String, val shown: String, val parameter: String, val stepped: Double)

    @Test
    fun theSelectorShowsTheValueOnItsScale() {
        for ((program, entry, shown) in listOf(
                // The pixelate's aspect ratio is labelled "pixel aspect ratio", its display name: it stays an "aspect ratio".
                Triple("(pixelate (flat :color (rgba 1.0 0.0 0.0 1.0)) :pixelAspectRatio 1.0)", "/pixelAspectRatio", "1:1"),
                // pixel-sort sorts its source downsampled to "rezolution" pixels across: 100 by default, as every effect's
                // resolution (and pixel-glow's start) gives it, not the count's 1, a one-pixel picture.
                Triple("(pixel-sort (flat :color (rgba 1.0 0.0 0.0 1.0)))", "/rezolution", "100.0"),
                // A number without a label of its own shows to two decimals.
                Triple("(crop-and-resize-rel :source (flat :color (rgba 1.0 0.0 0.0 1.0)) :x2 0.123456)", "/x2", "0.12"))) {
            val (_, content) = pickEditModeEntry(program, entry)
            assertNotNull(program, nodeShowing((content.applier as ApplierImpl).root, shown))
        }
    }

    @Test
    fun aLogScaleStepsOneGridStepOfItsDecadeAndNeverLessThanTheMinimum() {
        // 250 lies on a grid of 100: one step up is 300, one down 200.
        assertEquals(300.0, RoundingFunction(0.0, 0).invoke(250.0, 0.0) as Double, 1e-9)
        assertEquals(200.0, RoundingFunction(0.0, 1).invoke(250.0, 0.0) as Double, 1e-9)
        // A whole-number parameter steps at least by one (a grid of 0.1 at 1.0 would stay put when rounded).
        assertEquals(2.0, RoundingFunction(1.0, 0).invoke(1.0, 0.0) as Double, 1e-9)
    }
}
