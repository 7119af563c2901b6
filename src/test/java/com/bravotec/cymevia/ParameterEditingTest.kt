package com.bravotec.cymevia

import android.os.Looper
import compose.runtime.internal.ApplierImpl
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ui.AbstractModifier
import java.time.Duration

/** Editing a parameter's value in Edit mode, through the control that the parameter bar shows for it. */
class ParameterEditingTest : ActivityTestBase() {
    /** The click of the control that shows the text [label] in the tree under [node]. */
    private fun clickOf(node: LayoutNode, label: String): Function0<*>? {
        val click = ((node.modifier as? AbstractModifier)?.elements() ?: listOf()).firstOrNull { it.kind == "clickable" }
        fun shows(n: LayoutNode): Boolean = n.text == label || n.children.any { shows(it as LayoutNode) }
        if (click != null && shows(node)) return click.values[0] as Function0<*>
        return node.children.firstNotNullOfOrNull { clickOf(it as LayoutNode, label) }
    }

    @Test
    fun theOptionChosenInAChoiceParametersDropdownGoesIntoTheProgram() {
        // Picking the entry makes it the dropdown model; its entry in the bar then shows the options.
        val (activity, content) = pickEditModeEntry("(rotate (flat :color (rgba 1.0 0.0 0.0 1.0)) :rotateMode 3)", "/rotateMode")
        val vm = activity.viewModel
        clickOf((content.applier as ApplierImpl).root, "normal")!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("(rotate (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :rotateMode 0)", vm.session.currentExpr.node.toString())
        // Choosing closes the dropdown.
        assertEquals(null, clickOf((content.applier as ApplierImpl).root, "normal"))
    }
}
