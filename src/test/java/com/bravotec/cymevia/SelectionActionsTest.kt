package com.bravotec.cymevia

import android.os.Looper
import app.actions.ModelActions
import app.effects2.NodeCacheKey
import app.effects2.PanelMode
import app.effects2.SaveImageRequest
import expr.FunCall
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram
import java.time.Duration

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

    /** The PixelSort effect tapped in Edit mode, as the effect list's ApplyEffectJob runs it there. */
    private fun MainViewModel.pickPixelSortInEditMode() {
        editor.menuMode.value = PanelMode.Edit
        val pixelSort = session.effectsByName.getValue("PixelSort")!!
        pixelSort.updateEffect(editor, pixelSort.defaultVariant)
    }

    @Test
    fun copyThenPastePutsTheCopiedExpressionInPlaceOfTheSelection() {
        val vm = startWith(red)
        // With nothing copied yet, paste leaves the program.
        vm.editor.onPaste.value()
        assertEquals(text(red), vm.session.currentExpr.node.toString())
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

    /**
     * Runs [action] on [sorted] in Menu mode, where it is edited as an effect tapped there; back (Confirm) keeps the
     * [expected] program as the stable one, in the history and in what Save exports.
     */
    private fun assertKeptByConfirm(expected: String, action: MainViewModel.() -> Unit) {
        val activity = startShowingMainScreen().first
        val vm = activity.viewModel
        vm.session.execute(parseProgram(sorted))
        vm.action()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(text(expected), vm.session.stableExpr.node.toString())
        assertEquals(text(expected), vm.session.history.activeNode.toString())
        vm.editor.onSaveLocal.value()
        assertEquals(text(expected), (vm.editor.touchPoint.value as SaveImageRequest).expr.toString())
    }

    @Test
    fun duplicatePutsASecondCopyOfTheSelectedEffectOnTopOfIt() =
        assertKeptByConfirm("(pixel-sort :source $sorted)") { editor.onDuplicate.value() }

    @Test
    fun aDeleteInMenuModeIsKeptByConfirmInTheHistoryAndWhatSaveExports() =
        assertKeptByConfirm(red) { editor.onDelete.value() }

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

    /** After a part was tapped in the tree, Select All makes an effect picked in Edit mode act on the whole program. */
    @Test
    fun selectAllAfterATappedPartPutsAnEffectOnTheWholeProgram() {
        val vm = startWith("(pixel-sort :source $sorted)")
        ModelActions(vm, 0).G(NodeCacheKey(vm.session.lispEnv, (vm.session.currentExpr.node as FunCall).getNamedArgument("source")!!))
        vm.editor.onSelectAll.value()
        vm.pickPixelSortInEditMode()
        assertEquals(text("(pixel-sort $sorted)"), vm.session.currentExpr.node.toString())
    }

    /** Settings opened by the program and closed by back in Menu mode (the NavHost's pop) leave no screen behind. */
    @Test
    fun afterSettingsWereClosedOneBackLeavesEditing() {
        val activity = startShowingMainScreen().first
        val vm = activity.viewModel
        vm.openSettings()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("main", vm.editor.navController!!.currentDestination?.route)
        vm.pickPixelSortInEditMode()
        activity.onBackPressed()
        assertEquals(PanelMode.Menu, vm.editor.menuMode.value)
    }
}
