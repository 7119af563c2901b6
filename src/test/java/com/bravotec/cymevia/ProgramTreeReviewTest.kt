package com.bravotec.cymevia

import android.os.Looper
import app.actions.ModelActions
import app.effects2.NodeCacheKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram

/** The program tree as the user works it: its rows act on the parts of the program being edited. */
class ProgramTreeReviewTest : ActivityTestBase() {
    /**
     * The tree that the editor shows (lastError) is the program being edited, node for node, as the first commit's
     * coherence check wants it; a tap on its source row (TreeLayout.DrawTree's onSelect, ModelActions 0) then selects
     * that part, and Delete takes it out.
     */
    @Test
    fun aRowTappedInTheTreeIsThePartThatDeleteTakesOut() {
        val vm = buildActivity().create().start().resume().get().viewModel
        val red = "(flat :color (rgba 1.0 0.0 0.0 1.0))"
        vm.session.execute(parseProgram("(pixel-sort :source (pixel-sort :source $red))"))
        val tree = { vm.editor.lastError.value as NodeCacheKey? }
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idle(); tree()?.node === vm.session.currentExpr.node })
        ModelActions(vm, 0).G(tree()!!.children()[0])
        vm.editor.onDelete.value()
        assertEquals(parseProgram("(pixel-sort :source $red)").expr.toString(), vm.session.currentExpr.node.toString())
    }
}
