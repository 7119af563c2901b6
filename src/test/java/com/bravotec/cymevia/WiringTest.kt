package com.bravotec.cymevia

import app.effects2.EffectGroup
import app.effects2.SaveImageRequest
import billing.Availability
import expr.ConstantExpr
import expr.Value
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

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

    @Test
    fun anotherGroupListDropsTheAppliedEffects() {
        vm.editor.cachedEffects["applied"] = "effect"
        vm.editor.layoutMode.value = vm.session.groups.first()
        waitFor { vm.editor.cachedEffects.isEmpty() }
    }
}
