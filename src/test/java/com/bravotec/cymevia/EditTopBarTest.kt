/*
 * Checks that in Edit mode the top bar's Cancel brings back the stable program and its Confirm
 * makes the edit the stable program. The test starts the main screen with a program, then, for
 * each button, switches to Edit mode and swaps the current expression for the edited one. It then
 * finds that button's click by its icon label in the composed node tree and runs it, idling the
 * main looper so the mode change lands. Cancel runs first, so Confirm starts again from the
 * restored original.
 */
package com.bravotec.cymevia

import android.os.Looper
import app.effects2.PanelMode
import compose.runtime.internal.ApplierImpl
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram
import ui.AbstractModifier

/** The editor's top bar in Edit mode (ChartUtils.HeaderPanel): its Cancel drops the edit, its Confirm keeps it. */
class EditTopBarTest : ActivityTestBase() {
    private val original = "(rotate (flat :color (rgba 0.0 1.0 0.0 1.0)) :rotateMode 3)"
    private val edited = "(rotate (flat :color (rgba 0.0 1.0 0.0 1.0)) :rotateMode 0)"

    /** The click of the innermost clickable node that holds the icon [label]. */
    private fun button(node: LayoutNode, label: String): Function0<*>? {
        val elements = (node.modifier as? AbstractModifier)?.elements() ?: listOf()
        fun holds(n: LayoutNode): Boolean = ((n.modifier as? AbstractModifier)?.elements() ?: listOf()).any { it.kind == "icon" && it.values[1] == label } ||
            n.children.any { holds(it as LayoutNode) }
        // Children are searched first, so the innermost clickable node holding the icon wins; a
        // container wrapping it is used only when no child matches.
        return node.children.firstNotNullOfOrNull { button(it as LayoutNode, label) }
            ?: elements.firstOrNull { it.kind == "clickable" && holds(node) }?.values?.get(0) as Function0<*>?
    }

    @Test
    fun theEditModeTopBarsCancelDropsTheEditAndItsConfirmMakesItTheStableProgram() {
        val (activity, content) = startShowingMainScreen()
        val vm = activity.viewModel.apply { session.execute(parseProgram(original)) }
        fun editThenClick(label: String) {
            vm.editor.menuMode.value = PanelMode.Edit
            // Idling first lets Edit mode compose its top bar before the edit is made and the
            // button is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            vm.session.currentExpr.setNode(parseProgram(edited).expr)
            button((content.applier as ApplierImpl).root, label)!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(PanelMode.Menu, vm.editor.menuMode.value)
        }
        editThenClick("Cancel")
        // Both sides are printed from parsed trees, so the comparison does not depend on how the
        // source text was spaced.
        assertEquals(parseProgram(original).expr.toString(), vm.session.stableExpr.node.toString())
        assertEquals(vm.session.stableExpr.node.toString(), vm.session.currentExpr.node.toString())
        editThenClick("Confirm")
        assertEquals(parseProgram(edited).expr.toString(), vm.session.stableExpr.node.toString())
    }
}
