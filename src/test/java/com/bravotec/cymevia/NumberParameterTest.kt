package com.bravotec.cymevia

import android.os.Looper
import app.effects2.ItemBase
import app.effects2.PanelMode
import app.effects2.ParamItem
import app.expr.ui.ExpFunction
import app.expr.ui.LogFunction
import app.expr.ui.RoundingFunction
import compose.runtime.internal.ApplierImpl
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ui.AbstractModifier
import java.time.Duration

/** Editing a number parameter in Edit mode through the number selector that its entry in the parameter bar shows. */
class NumberParameterTest : ActivityTestBase() {
    /** The node under [node] that shows [text]. */
    private fun nodeShowing(node: LayoutNode, text: String): LayoutNode? =
        if (node.text == text) node else node.children.firstNotNullOfOrNull { nodeShowing(it as LayoutNode, text) }

    @Test
    fun theSelectorsStepGoesIntoTheProgram() {
        val (activity, content) = startShowingMainScreen()
        val (session, editor) = activity.viewModel.let { it.session to it.editor }
        session.execute(parser.parseProgram("(crop-and-resize-rel :source (flat :color (rgba 1.0 0.0 0.0 1.0)) :x1 0.0 :x2 0.5 :y1 0.0 :y2 1.0)"))
        editor.menuMode.value = PanelMode.Edit
        // The pickers are built off the main thread, after a debounce.
        val x2 = (0 until 100).firstNotNullOf { _ ->
            shadowOf(Looper.getMainLooper()).idle()
            ((editor.currentPickersGroupedFlow?.value as Map<*, *>?)?.values ?: listOf()).flatMap { (it as ItemBase).allItems }
                .firstOrNull { (it as ParamItem).itemId.endsWith("/x2") } as ParamItem? ?: null.also { Thread.sleep(50) }
        }
        // Picking the number entry selects its operation; the entry then shows the selector with the value.
        x2.provider.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val root = (content.applier as ApplierImpl).root
        nodeShowing(root, "0.5")!!
        // "+" steps one grid step of the selector's scale (sliderWidth 2: steps of 0.1); the handler reports it off the main thread.
        val plus = nodeShowing(root, "+")!!
        ((plus.modifier as AbstractModifier).elements().first { it.kind == "clickable" }.values[0] as Function0<*>).invoke()
        var program = ""
        for (i in 0 until 100) {
            program = session.currentExpr.node.toString()
            if (!program.contains(":x2 0.5 ")) break
            Thread.sleep(20)
        }
        assertEquals(0.6, Regex(":x2 ([0-9.]+)").find(program)!!.groupValues[1].toDouble(), 1e-9)
    }

    @Test
    fun aLogScaleStepsOneGridStepOfItsDecadeAndNeverLessThanTheMinimum() {
        // The transform and its inverse of a log scale.
        assertEquals(250.0, ExpFunction.INSTANCE.invoke(LogFunction.INSTANCE.invoke(250.0)) as Double, 1e-9)
        // 250 lies on a grid of 100: one step up is 300, one down 200.
        assertEquals(300.0, RoundingFunction(0.0, 0).invoke(250.0, 0.0) as Double, 1e-9)
        assertEquals(200.0, RoundingFunction(0.0, 1).invoke(250.0, 0.0) as Double, 1e-9)
        // A whole-number parameter steps at least by one (a grid of 0.1 at 1.0 would stay put when rounded).
        assertEquals(2.0, RoundingFunction(1.0, 0).invoke(1.0, 0.0) as Double, 1e-9)
        assertEquals(1.1, RoundingFunction(0.0, 0).invoke(1.0, 0.0) as Double, 1e-9)
    }

}
