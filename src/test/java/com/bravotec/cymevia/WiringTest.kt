package com.bravotec.cymevia

import app.effects2.EffectGroup
import app.effects2.SaveImageRequest
import billing.Availability
import expr.ChangeOrigin
import expr.ConstantExpr
import expr.ExprNode
import expr.NodeChange
import expr.NodeHolder2
import expr.Value
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CopyOnWriteArrayList

/** The view model's observers that the start launches, each through the first-commit coroutine it hands on to. */
class WiringTest : ActivityTestBase() {
    private val vm by lazy { buildActivity().setup().get().viewModel }

    private fun waitFor(condition: () -> Boolean) = assertTrue(waitUntil(condition))

    @Test
    fun theLicenceSortsTheEffectGroupsAnew() {
        val shown = vm.session.groupListFlow.value
        vm.persistent.settings.resolutionPrefs.licenseFlow.value = Availability.Plus
        waitFor { vm.session.groupListFlow.value !== shown }
        val sorted = vm.session.groupListFlow.value
        assertNotSame(vm.session.groups, sorted)
        assertEquals(vm.session.groups.map { (it as EffectGroup).key }, sorted.map { (it as EffectGroup).key })
    }

    /** What the store reports bought (here the test's own purchases on the billing stand-in) is the licence that the editor follows. */
    @Test
    fun thePurchasesGiveTheLicence() {
        val licence = vm.persistent.settings.resolutionPrefs.licenseFlow
        assertEquals(Availability.Free, licence.value)
        vm.subscriptionManager.billingManager.purchase("up_plus_sub")
        waitFor { licence.value == Availability.Plus }
        vm.subscriptionManager.billingManager.purchase("onetime_pro")
        waitFor { licence.value == Availability.Pro }
    }

    @Test
    fun theLicenceKeepsTheSaveAndVideoResolutionsWithinItsOffer() {
        // The billing stand-in leaves the Free licence: saves up to 3 MP (stored default 8 MP), videos up to 0.8 MP (1 MP).
        val prefs = vm.repository.exportPrefs
        waitFor { prefs.currentSaveResolution == 3_000_000 && prefs.currentVideoResolution == 800_000 }
        vm.editor.onSaveLocal.value()
        assertEquals(3_000_000, (vm.editor.touchPoint.value as SaveImageRequest).resolution)
    }

    @Test
    fun aChangedProgramIsEvaluatedAndItsValuePublished() {
        vm.session.setStableExprWithHistory(ConstantExpr(2.5))
        waitFor { (vm.editor.frameCount.value as? Value)?.payload == 2.5 }
    }

    /**
     * A change that lands while the engine copies the program before it, off the main thread (MultiTask 25, as
     * MainViewModel.evaluate starts it through ActionLambda 20): that copy is an outdated request, its quick preview
     * shown, but not evaluated anew after the debounce, which would show it after the new program's value.
     */
    @Test
    fun aProgramChangedWhileItIsCopiedIsNotEvaluatedAnew() {
        // Started, not resumed: no program runs on the engine beside this test's.
        val engine = buildActivity().create().start().get().engineModel
        val viewed = NodeHolder2(ConstantExpr(0.0))
        val shown = CopyOnWriteArrayList<Any?>()
        val onValue = object : functions.Evaluator {
            override fun invoke(p1: Any?): Any? = shown.add((p1 as Value).payload)
        }
        val evaluate = { animation.ActionLambda(engine, viewed, onValue, 20).invoke(NodeChange(viewed.node, ChangeOrigin.DEFAULT, false)) }
        viewed.setNode(object : ExprNode() {
            override fun copy(callback: Function1<Any?, Any?>): ExprNode = ConstantExpr(1.5).also { viewed.setNode(ConstantExpr(2.5)) }
        })
        evaluate()
        waitFor { shown == listOf(1.5) }
        // The change's own evaluation, as the holder's observers start it: its preview, then its full value.
        evaluate()
        waitFor { shown.count { it == 2.5 } == 2 }
        assertEquals(listOf(1.5, 2.5, 2.5), shown)
    }

    @Test
    fun anotherGroupListDropsTheAppliedEffects() {
        vm.editor.cachedEffects["applied"] = "effect"
        vm.editor.layoutMode.value = vm.session.groups.first()
        waitFor { vm.editor.cachedEffects.isEmpty() }
    }
}
