package com.bravotec.cymevia

import android.os.Looper
import app.effect4.EffectNavBarClick
import app.effects2.DynamicParamValue
import app.effects2.EffectList
import app.effects2.ItemBase
import app.effects2.NamedVariantEffect
import app.effects2.PanelMode
import app.effects2.ParamItem
import expr.FunCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram

/** The editor's actions that a control hands to a callback the activity registers. */
class ActionsReviewTest : ActivityTestBase() {
    @Test
    fun anImageInputsOutOfBoundsProceduralMarksItsImageProcedural() {
        val vm = buildActivity().setup().get().viewModel.apply {
            session.execute(parseProgram("(pixel-sort :source (flat :color (rgba 0.0 1.0 0.0 1.0)))"))
            editor.menuMode.value = PanelMode.Edit
        }
        // The source's "Out Of Bounds" entry among the pickers (built off the main thread), picked as the bar's tap does.
        fun entry() = ((vm.editor.currentPickersGroupedFlow?.value as Map<*, *>?)?.get("all") as ItemBase?)?.allItems
            ?.map { it as ParamItem }?.firstOrNull { it.itemId.endsWith("/source/OOB") }
        waitUntil { shadowOf(Looper.getMainLooper()).idle(); entry() != null }
        entry()!!.provider.invoke()
        // Its dropdown's "Procedural" (code 10), handed on as the dropdown hands a choice on.
        val choice = vm.editor.lastTouch.value as DynamicParamValue
        choice.setter.G(10)
        val source = (vm.session.currentExpr.node as FunCall).getNamedArgument("source") as FunCall
        assertEquals("(flat  :color (rgba 0.0 1.0 0.0 1.0 ) :procedural #t)", source.getNamedArgument("image").toString())
        assertEquals(10, choice.getter.p())
    }

    /** Delete on an effect picked from the effect list, which takes the picture as its first argument (not :source): the picture stands in its place. */
    @Test
    fun deleteTakesOutAnEffectPickedFromTheList() {
        val vm = buildActivity().create().start().resume().get().viewModel
        val red = "(flat :color (rgba 1.0 0.0 0.0 1.0))"
        vm.session.execute(parseProgram(red))
        vm.editor.menuMode.value = PanelMode.Edit
        vm.session.effectsByName.getValue("PixelSort")!!.run { updateEffect(vm.editor, defaultVariant) }
        vm.editor.onDelete.value()
        assertEquals(parseProgram(red).expr.toString(), vm.session.currentExpr.node.toString())
    }

    /** The started editor's view model in Edit mode, whirl applied. */
    private fun editingWhirl() = buildActivity().setup().get().viewModel.also { vm ->
        vm.editor.menuMode.value = PanelMode.Edit
        vm.session.effectsByName.getValue("WhirlEffect")!!.run { updateEffect(vm.editor, defaultVariant) }
    }

    @Test
    fun theModifiersButtonOpensTheModifiersOfTheEditedEffect() {
        val vm = editingWhirl()
        val whirl = vm.session.effectsByName.getValue("WhirlEffect")!!
        // The picker bar's MODIFIERS button (PreviewBoxContent's EffectNavBarClick 1): the modifiers group is shown.
        EffectNavBarClick(whirl, vm.editor, 1).invoke()
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idle(); (vm.editor.layoutMode.value as? EffectList)?.name == "modifiers" })
    }

    @Test
    fun theQuickLooksOfTheEditedEffectStayAfterTheEvaluationThatFollows() {
        val vm = editingWhirl()
        val whirl = vm.session.effectsByName.getValue("WhirlEffect")!!
        // The picker bar's QUICK LOOKS (PreviewBoxContent's EffectNavBarClick 2): whirl's variants, the first one applied.
        EffectNavBarClick(whirl, vm.editor, 2).invoke()
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idle(); vm.editor.currentEffectsFlow!!.value is NamedVariantEffect })
        // What each evaluation of the new program runs next (RetainedModelTask): the shown variants stay.
        vm.selectMatchingItem()
        assertEquals("variants of whirl", (vm.editor.layoutMode.value as EffectList).name)
    }
}
