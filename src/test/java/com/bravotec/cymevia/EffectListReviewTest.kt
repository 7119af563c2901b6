package com.bravotec.cymevia

import android.os.Looper
import app.effects2.EffectGroup
import app.effects2.PanelMode
import compose.runtime.internal.ApplierImpl
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram
import ui.AbstractModifier

/** The effect list as the started editor shows it in Menu mode, clicked as the user clicks it. */
class EffectListReviewTest : ActivityTestBase() {
    private fun nodes(node: LayoutNode): Sequence<LayoutNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it as LayoutNode) }

    private fun elements(node: LayoutNode) = (node.modifier as? AbstractModifier)?.elements() ?: listOf()

    @Test
    fun theEmptyCustomGroupsButtonChangesNothing() {
        val (activity, composer) = startShowingMainScreen()
        val vm = activity.viewModel
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        // The custom group's card: no custom effect has been made, so the group is empty.
        val card = nodes((composer.applier as ApplierImpl).root).flatMap { elements(it) }
            .first { it.kind == "clickable" && (it.values.getOrNull(1) as? EffectGroup)?.name == "custom" }
        assertTrue((card.values[1] as EffectGroup).isEmpty())
        (card.values[0] as Function0<*>).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // No effect resolves from it: the editor stays in Menu mode with its program.
        assertEquals(PanelMode.Menu, vm.editor.menuMode.value)
        assertTrue(vm.session.currentExpr.node.toString().startsWith("(flat"))
    }
}
