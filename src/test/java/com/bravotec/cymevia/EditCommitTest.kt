package com.bravotec.cymevia

import android.os.Looper
import app.effects2.ItemBase
import app.effects2.PanelMode
import app.effects2.ParamItem
import compose.runtime.internal.ApplierImpl
import expr.ConstantExpr
import expr.FunCall
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ui.AbstractModifier
import java.time.Duration

/** Leaving Edit mode: back keeps the edit (the edited program becomes the stable one), Cancel drops it. */
class EditCommitTest : ActivityTestBase() {
    private val edited = "(rotate (flat  :color (rgba 0.0 1.0 0.0 1.0 )) :rotateMode 0)"

    /** Starts the editor on a program and, in Edit mode, sets its rotateMode from 3 to 0 through the parameter's dropdown. */
    private fun startEditingTheRotateMode(): MainActivity {
        val (activity, content) = startShowingMainScreen()
        val vm = activity.viewModel.apply { session.execute(parser.parseProgram("(rotate (flat :color (rgba 0.0 1.0 0.0 1.0)) :rotateMode 3)")) }
        vm.editor.menuMode.value = PanelMode.Edit
        // The pickers are built off the main thread, after a debounce; then the rotateMode entry is picked.
        var entry: ParamItem? = null
        waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            entry = ((vm.editor.currentPickersGroupedFlow?.value as Map<*, *>?)?.get("main") as ItemBase?)?.allItems
                ?.map { item -> item as ParamItem }?.firstOrNull { item -> item.itemId.endsWith("/rotateMode") }
            entry != null
        }
        entry!!.provider.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The dropdown's option "normal" (rotateMode 0), clicked as the user does.
        fun shows(node: LayoutNode): Boolean = node.text == "normal" || node.children.any { shows(it as LayoutNode) }
        fun option(node: LayoutNode): Function0<*>? =
            (node.modifier as? AbstractModifier)?.elements()?.firstOrNull { it.kind == "clickable" && shows(node) }?.values?.get(0) as Function0<*>?
                ?: node.children.firstNotNullOfOrNull { option(it as LayoutNode) }
        option((content.applier as ApplierImpl).root)!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(edited, vm.session.currentExpr.node.toString())
        return activity
    }

    @Test
    fun backFromEditModeMakesTheEditedProgramTheStableOne() {
        val activity = startEditingTheRotateMode()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PanelMode.Menu, activity.viewModel.editor.menuMode.value)
        assertEquals(edited, activity.viewModel.session.stableExpr.node.toString())
    }

    @Test
    fun cancelInEditModePutsTheStableProgramBack() {
        val vm = startEditingTheRotateMode().viewModel
        vm.editor.onCancel.value()
        assertEquals(PanelMode.Menu, vm.editor.menuMode.value)
        assertEquals(vm.session.stableExpr.node.toString(), vm.session.currentExpr.node.toString())
        assertEquals("(rotate (flat  :color (rgba 0.0 1.0 0.0 1.0 )) :rotateMode 3)", vm.session.stableExpr.node.toString())
    }

    @Test
    fun anEditAfterAConfirmedOneLeavesTheConfirmedProgramAndItsHistoryEntry() {
        val activity = startEditingTheRotateMode()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val vm = activity.viewModel
        vm.editor.menuMode.value = PanelMode.Edit
        // The next edit, in place in the program being edited as a parameter's picker makes it; then Cancel.
        (vm.session.currentExpr.node as FunCall).setNamedArgument(ConstantExpr(1.0), "rotateMode")
        vm.editor.onCancel.value()
        assertEquals(edited, vm.session.stableExpr.node.toString())
        assertEquals(edited, vm.session.currentHistory().activeNode.toString())
    }
}
