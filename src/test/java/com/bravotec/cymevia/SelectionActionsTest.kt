package com.bravotec.cymevia

import app.actions.ModelActions
import app.effects2.NodeCacheKey
import app.effects2.PanelMode
import expr.FunCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import parser.parseProgram

/** The actions on the selected expression: clipboard, delete, select all, and those that open a screen. */
class SelectionActionsTest : ActivityTestBase() {
    private val red = "(flat :color (rgba 1.0 0.0 0.0 1.0))"
    private val sorted = "(pixel-sort :source $red)"

    private fun startWith(program: String): MainViewModel {
        val vm = buildActivity().create().start().resume().get().viewModel
        vm.session.execute(parseProgram(program))
        return vm
    }

    private fun text(program: String) = parseProgram(program).expr.toString()

    @Test
    fun copyThenPastePutsTheCopiedExpressionInPlaceOfTheSelection() {
        val vm = startWith(red)
        vm.editor.onCopy.value()
        vm.session.execute(parseProgram(sorted))
        vm.editor.onPaste.value()
        assertEquals(text(red), vm.session.currentExpr.node.toString())
    }

    @Test
    fun deleteLeavesTheSelectedEffectsSourceInItsPlace() {
        val vm = startWith(sorted)
        vm.editor.onDelete.value()
        assertEquals(text(red), vm.session.currentExpr.node.toString())
    }

    @Test
    fun selectAllSelectsTheWholeProgram() {
        val vm = startWith(sorted)
        vm.session.editedExpr.setNode((vm.session.currentExpr.node as FunCall).getNamedArgument("source"))
        vm.editor.onSelectAll.value()
        assertSame(vm.session.currentExpr.node, vm.session.editedExpr.node)
    }

    @Test
    fun renameGroupAndTheOtherDialogsOpenTheirScreensAndBackClosesThem() {
        val activity = buildActivity().create().start().resume().get()
        val vm = activity.viewModel
        vm.editor.onRename.value()
        vm.editor.onGroup.value()
        assertEquals(listOf("rename", "group"), vm.editor.navigationState.value.backStack)
        vm.editor.menuMode.value = PanelMode.Edit
        activity.onBackPressed()
        assertEquals(listOf("rename"), vm.editor.navigationState.value.backStack)
    }

    @Test
    fun pasteSelectAllAndDeleteActOnTheProgramBeingEdited() {
        val vm = startWith(sorted)
        vm.editor.onCopy.value()
        // The program tree's click on the source (the selection handler that TreeLayout.DrawTree is handed).
        ModelActions(vm, 0).G(NodeCacheKey(vm.session.lispEnv, (vm.session.currentExpr.node as FunCall).getNamedArgument("source")!!))
        vm.editor.onPaste.value()
        assertEquals(text("(pixel-sort :source $sorted)"), vm.session.currentExpr.node.toString())
        vm.editor.onSelectAll.value()
        vm.editor.onDelete.value()
        assertEquals(text(sorted), vm.session.currentExpr.node.toString())
    }
}
