package com.bravotec.cymevia

import android.os.Looper
import app.effects2.AddEffectAction
import app.effects2.SliderParameter
import compose.runtime.internal.ApplierImpl
import expr.UnspecifiedValue
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ui.AbstractModifier
import java.time.Duration

/** Editing a slider parameter in Edit mode: the panel that its section shows, and where its slider and switch go. */
class SliderParameterTest : ActivityTestBase() {
    private fun nodes(node: LayoutNode): Sequence<LayoutNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it as LayoutNode) }

    /** The values of the first element of [kind] in the tree under [root]. */
    private fun firstOf(root: LayoutNode, kind: String): Array<Any?>? = nodes(root)
        .flatMap { ((it.modifier as? AbstractModifier)?.elements() ?: listOf()).asSequence() }
        .firstOrNull { it.kind == kind }?.values

    /** Waits (idling the main looper) until the program being edited reads [text], and checks that it does. */
    private fun assertProgramBecomes(vm: MainViewModel, text: String) {
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); vm.session.currentExpr.node.toString() == text }
        assertEquals(text, vm.session.currentExpr.node.toString())
    }

    @Test
    fun aMovedSliderOfASliderParameterGoesIntoTheProgramAndItsSwitchGivesItBackToTheDefault() {
        // The perspective's aspect ratio is a slider parameter (unspecified, or a number): picking its entry makes it
        // the selection, and its section shows its panel with the value that it holds.
        val (activity, content, _) = pickEditModeEntry("(perspective (flat :color (rgba 1.0 0.0 0.0 1.0)) :aspectRatio 1.5)", "/aspectRatio") {
            (it.provider as? AddEffectAction)?.kind == 0
        }
        val vm = activity.viewModel
        assertEquals("aspectRatio", (vm.editor.activeSelection.value as SliderParameter).name)
        val root = (content.applier as ApplierImpl).root
        assertEquals(false, firstOf(root, "switch")!![0])
        val slider = firstOf(root, "slider")!!
        assertEquals(1.5, slider[0])
        // A move goes through the parameter's onChange into the program and the pending value.
        @Suppress("UNCHECKED_CAST")
        (slider[3] as (Any?) -> Any?)(2.5f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2.5, vm.editor.pendingValue.value)
        assertProgramBecomes(vm, "(perspective (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :aspectRatio 2.5)")
        // The "Default" switch hands the parameter back to its default (unspecified).
        @Suppress("UNCHECKED_CAST")
        (firstOf(root, "switch")!![1] as (Any?) -> Any?)(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(UnspecifiedValue.INSTANCE, vm.editor.pendingValue.value)
        assertProgramBecomes(vm, "(perspective (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :aspectRatio #unspecified)")
        assertEquals(true, firstOf(root, "switch")!![0])
        assertNull(firstOf(root, "slider"))
        // Once the selection is cleared the panel goes, and a late move still writes the program but leaves the
        // pending value (cleared with it) alone: NumericPickerHandler kind 0 sets it only while a slider parameter is
        // the selection.
        vm.editor.clearActiveSelection()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(firstOf(root, "switch"))
        @Suppress("UNCHECKED_CAST")
        (slider[3] as (Any?) -> Any?)(3f)
        assertEquals("(perspective (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :aspectRatio 3.0)", vm.session.currentExpr.node.toString())
        assertNull(vm.editor.pendingValue.value)
    }

    @Test
    fun theDefaultSwitchTurnedOffGivesAnUnspecifiedAspectRatioANumberToSlide() {
        // The perspective's aspect ratio is unspecified by default: its switch is on and no slider shows. Turned off, it
        // gives the parameter the number that its own conversion makes of it (1.0), and the slider shows.
        val (activity, content, _) = pickEditModeEntry("(perspective (flat :color (rgba 1.0 0.0 0.0 1.0)))", "/aspectRatio") {
            (it.provider as? AddEffectAction)?.kind == 0
        }
        val root = (content.applier as ApplierImpl).root
        assertNull(firstOf(root, "slider"))
        @Suppress("UNCHECKED_CAST")
        (firstOf(root, "switch")!![1] as (Any?) -> Any?)(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertProgramBecomes(activity.viewModel, "(perspective (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :aspectRatio 1.0)")
        assertEquals(false, firstOf(root, "switch")!![0])
        assertEquals(1.0, firstOf(root, "slider")!![0])
    }
}
