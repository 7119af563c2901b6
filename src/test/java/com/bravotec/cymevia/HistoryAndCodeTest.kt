package com.bravotec.cymevia

import compose.runtime.internal.ApplierImpl
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import parser.parseProgram
import ui.AbstractModifier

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

    /**
     * Edit code shows the program being edited as text in the code screen; Run runs an edited text, which the pickers
     * evaluate; a text that the parser refuses (an unclosed list) leaves the program and shows an error alert; Close
     * takes the screen away.
     */
    @Test
    fun anEditedProgramIsRunAndEvaluated() {
        val (activity, content) = startShowingMainScreen()
        val vm = activity.viewModel
        val root = (content.applier as ApplierImpl).root
        fun nodes(node: LayoutNode): List<LayoutNode> = listOf(node) + node.children.flatMap { nodes(it as LayoutNode) }
        // The node that carries the element [kind] and shows [label] (any text when null), with the element's first value
        fun control(kind: String, label: String? = null) = nodes(root).firstNotNullOfOrNull { node ->
            (node.modifier as? AbstractModifier)?.elements()?.firstOrNull { it.kind == kind && label in listOf(null, node.text) }?.let { node to it.values[0] }
        }
        fun run(text: String) {
            (control("textField")!!.second as (Any?) -> Any?).invoke(text)
            (control("clickable", "Run")!!.second as () -> Any?).invoke()
        }
        vm.editor.onEditCode.value()
        assertTrue(waitUntil { ShadowLooper.idleMainLooper(); control("textField")?.first?.text == vm.session.currentExpr.node.toString() })
        vm.editor.pickerMap.value = null
        val program = parseProgram("(pixel-sort :source (flat :color (rgba 1.0 0.0 0.0 1.0)))")
        run(program.source)
        assertEquals(program.expr.toString(), vm.session.currentExpr.node.toString())
        assertTrue((vm.editor.pickerMap.value as Map<*, *>).isNotEmpty())
        run("(flat :color (rgba 1.0 0.0 0.0 1.0)")
        assertTrue(waitUntil { ShadowLooper.idleMainLooper(); root.texts().any { it.startsWith("Error: ") } })
        assertEquals(program.expr.toString(), vm.session.currentExpr.node.toString())
        (control("clickable", "Close")!!.second as () -> Any?).invoke()
        assertTrue(waitUntil { ShadowLooper.idleMainLooper(); control("textField") == null })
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
