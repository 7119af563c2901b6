package com.bravotec.cymevia

import android.os.Looper
import app.actions.ModelActions
import app.effects2.NodeCacheKey
import expr.ExprNode
import expr.FunCall
import expr.Value
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram

/** The editing stacks as the screen shows them: the viewed expression is the one the canvas gets. */
class EditingReviewTest : ActivityTestBase() {
    private fun MainViewModel.shown() = (editor.frameCount.value as? Value)?.payload

    /**
     * The program tree's eye icon (TreeLayout.DrawTree's onViewed: ModelActions 1, which sets the viewed expression)
     * on a part of the program: the canvas then shows that part's value.
     */
    @Test
    fun theTreesEyeIconShowsThePartItViews() {
        val vm = buildActivity().create().start().resume().get().viewModel
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        vm.session.execute(parseProgram("(+ 1.0 1.5)"))
        assertTrue(waitUntil { idle(); vm.shown() == 2.5 })
        val part = (vm.session.currentExpr.node as FunCall).arguments[1] as ExprNode
        ModelActions(vm, 1).G(NodeCacheKey(vm.session.lispEnv, part))
        assertTrue("shown: ${vm.shown()}", waitUntil { idle(); vm.shown() == 1.5 })
    }
}
