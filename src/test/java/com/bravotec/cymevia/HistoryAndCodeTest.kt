package com.bravotec.cymevia

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import parser.parseProgram

/** The history panel (open, close, clear), and the code editor: a changed program is run and evaluated for the editor's pickers. */
class HistoryAndCodeTest : ActivityTestBase() {
    private fun start(): MainViewModel = buildActivity().create().start().resume().get().viewModel

    @Test
    fun openingTheHistoryGivesAFreshOneAndClosingItGoesBack() {
        val vm = start()
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        vm.editor.onOpenHistory.value()
        assertNotSame(vm.session.history, vm.session.currentHistory())
        assertTrue(vm.session.currentHistory().history.isEmpty())
        vm.editor.onCloseHistory.value()
        assertSame(vm.session.history, vm.session.currentHistory())
        assertEquals(2, vm.session.currentHistory().history.size)
    }

    @Test
    fun clearingTheHistoryKeepsOnlyTheProgramShownNow() {
        val vm = start()
        val blue = parseProgram("(flat :color (rgba 0.0 0.0 1.0 1.0))")
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        vm.session.execute(blue)
        vm.editor.onClearHistory.value()
        assertEquals(listOf(blue.expr), vm.session.history.history)
        vm.editor.onUndo.value()
        assertEquals(blue.expr.toString(), vm.session.stableExpr.node.toString())
    }

    @Test
    fun anEditedProgramIsRunAndEvaluated() {
        val vm = start()
        vm.editor.onEditCode.value()
        assertEquals(listOf("code"), vm.editor.navigationState.value.backStack)
        vm.editor.pickerMap.value = null
        val program = parseProgram("(pixel-sort :source (flat :color (rgba 1.0 0.0 0.0 1.0)))")
        vm.session.execute(program)
        assertEquals(program.expr.toString(), vm.session.currentExpr.node.toString())
        assertTrue((vm.editor.pickerMap.value as Map<*, *>).isNotEmpty())
    }

    @Test
    fun aGeneratorThatNamesNoSourceIsEvaluatedToo() {
        val vm = start()
        vm.editor.pickerMap.value = null
        // As the dithering effect comes from the library: (dithering-pattern) names no source.
        vm.session.execute(parseProgram("(pixel-sort-raw :source (dithering-pattern))"))
        assertTrue((vm.editor.pickerMap.value as Map<*, *>).isNotEmpty())
    }
}
