package com.bravotec.cymevia

import android.os.Looper
import app.effects2.ItemBase
import app.effects2.PanelMode
import app.effects2.ParamItem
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
        val (activity, content) = startShowingMainScreen()
        val vm = activity.viewModel
        vm.session.execute(parser.parseProgram("(rotate (flat :color (rgba 1.0 0.0 0.0 1.0)) :rotateMode 3)"))
        vm.editor.menuMode.value = PanelMode.Edit
        // The pickers are built off the main thread, after a debounce; the parameter bar then shows them.
        var mode: ParamItem? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val main = (vm.editor.currentPickersGroupedFlow?.value as Map<*, *>?)?.get("main") as ItemBase?
            mode = main?.allItems?.map { it as ParamItem }?.firstOrNull { it.itemId.endsWith("/rotateMode") }
            if (mode != null) break
            Thread.sleep(50)
        }
        // Picking the entry makes it the dropdown model; its entry in the bar then shows the options.
        mode!!.provider.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        clickOf((content.applier as ApplierImpl).root, "normal")!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("(rotate (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :rotateMode 0)", vm.session.currentExpr.node.toString())
        // Choosing closes the dropdown.
        assertEquals(null, clickOf((content.applier as ApplierImpl).root, "normal"))
    }
}
