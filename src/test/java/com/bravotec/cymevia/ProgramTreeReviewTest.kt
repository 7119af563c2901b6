package com.bravotec.cymevia

import android.os.Looper
import app.actions.ModelActions
import app.effects2.Effect
import app.effects2.NodeCacheKey
import app.effects2.PanelMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram

/** The program tree as the user works it: its rows act on the parts of the program being edited. */
class ProgramTreeReviewTest : ActivityTestBase() {
    private val red = "(flat :color (rgba 1.0 0.0 0.0 1.0))"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The started editor running [program], once the tree it shows (lastError) is that of the program being edited. */
    private fun showing(program: String): MainViewModel {
        val vm = buildActivity().create().start().resume().get().viewModel
        vm.session.execute(parseProgram(program))
        assertTrue(waitUntil { idle(); vm.tree()?.node === vm.session.currentExpr.node })
        return vm
    }

    private fun MainViewModel.tree() = editor.lastError.value as NodeCacheKey?

    /**
     * The tree that the editor shows (lastError) is the program being edited, node for node, as the first commit's
     * coherence check wants it; a tap on its source row (TreeLayout.DrawTree's onSelect, ModelActions 0) then selects
     * that part, and Delete takes it out.
     */
    @Test
    fun aRowTappedInTheTreeIsThePartThatDeleteTakesOut() {
        val vm = showing("(pixel-sort :source (pixel-sort :source $red))")
        ModelActions(vm, 0).G(vm.tree()!!.children()[0])
        vm.editor.onDelete.value()
        assertEquals(parseProgram("(pixel-sort :source $red)").expr.toString(), vm.session.currentExpr.node.toString())
    }

    /** An effect put into a part tapped in the tree (an edit in place of the program) shows in the tree. */
    @Test
    fun anEffectPutIntoATappedPartShowsInTheTree() {
        val vm = showing("(pixel-sort :source $red)")
        ModelActions(vm, 0).G(vm.tree()!!.children()[0])
        vm.editor.menuMode.value = PanelMode.Edit
        Effect.applyDefaultVariant(vm.session.effectsByName.getValue("PixelSort")!!, vm.editor)
        assertTrue(waitUntil { idle(); vm.tree()!!.children()[0].node === vm.session.rightStack.node })
    }
}
