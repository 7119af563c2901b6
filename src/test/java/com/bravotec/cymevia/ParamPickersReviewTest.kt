package com.bravotec.cymevia

import android.os.Looper
import app.effects2.ItemBase
import app.effects2.PanelMode
import app.effects2.ParamItem
import app.effects2.SliderOperation
import compose.runtime.internal.ApplierImpl
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram
import java.time.Duration

/** Review of the editor's parameter pickers: the pickers of a struct parameter's fields. */
class ParamPickersReviewTest : ActivityTestBase() {
    @Test
    fun aStructParameterThatTheProgramLeavesOutShowsThePickersOfItsDefaultsFields() {
        // adjust's vignette (a material struct) is not given, so its fields come from its default, which the pickers'
        // evaluator resolves.
        val vm = buildActivity().setup().get().viewModel
        vm.session.execute(parseProgram("(adjust (flat :color (rgba 1.0 0.0 0.0 1.0)))"))
        vm.editor.menuMode.value = PanelMode.Edit
        var ids = listOf<String>()
        waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            val groups = vm.editor.currentPickersGroupedFlow?.value as Map<*, *>?
            ids = groups?.values?.flatMap { (it as ItemBase).allItems }?.map { (it as ParamItem).itemId } ?: listOf()
            ids.any { it.endsWith("/vignette/hardness/constant") }
        }
        assertTrue(ids.toString(), listOf("/vignette/intensity/M", "/vignette/color/constant", "/vignette/hardness/constant", "/vignette/transform")
            .all { field -> ids.any { it.endsWith(field) } })
    }

    @Test
    fun aSliderRunsThroughTheRangeItsHelperNamesWithTheDefaultInside() {
        // channel-mix-bw's weights take -3 to 3 on the slider (withValueRange) within -100 to 100 (withDisplayRange);
        // halftone's intensity is bounded(-3, 3) with its default 1.0; height-map's intensity (default 5) is
        // softRange(-20, 20) within -200 to 200.
        for ((program, entry, range) in listOf(Triple("channel-mix-bw", "/red/constant", listOf(-3.0, 3.0)),
                Triple("halftone", "/intensity/constant", listOf(-3.0, 3.0)), Triple("height-map", "/intensity/constant", listOf(-20.0, 20.0)))) {
            val (activity, _, _) = pickEditModeEntry("($program (flat :color (rgba 1.0 0.0 0.0 1.0)))", entry)
            val slider = (activity.viewModel.editor.activeSelection.value as SliderOperation).standardRange
            assertEquals(program, range, listOf(slider.start, slider.endInclusive))
        }
    }

    @Test
    fun aRangeNestedInAnotherKeepsBoth() {
        // Each slider range within the -10..10 that bounds the value: duotone's saturation valueRange(-10, 10,
        // sliderRange(-1, 1)), as tritone's; circular-mirror's intensity centeredRange(-0.5, 0.5, boundedRange(-10, 10))
        // (its "inversion" look is 1.0); square-mosaic's border control unitRangeParam(0, 1, signedRangeParam(-10, 10)).
        for ((program, entry, slider) in listOf(Triple("duotone", "/saturation/constant", -1.0), Triple("circular-mirror",
                "/intensity/constant", -0.5), Triple("square-mosaic", "/borderControl/constant", 0.0))) {
            val (activity, _, _) = pickEditModeEntry("($program (flat :color (rgba 1.0 0.0 0.0 1.0)))", entry)
            val operation = activity.viewModel.editor.activeSelection.value as SliderOperation
            assertEquals(program, listOf(slider, -10.0, 10.0), listOf(operation.standardRange.start,
                operation.definitionRange.start, operation.definitionRange.endInclusive))
        }
    }

    /** The picker bar shows QUICK LOOKS only for an effect with variants: the crop has its default one alone. */
    @Test
    fun anAppliedEffectWithoutVariantsShowsNoQuickLooks() {
        val (activity, content) = startShowingMainScreen()
        val vm = activity.viewModel
        vm.editor.menuMode.value = PanelMode.Edit
        val crop = vm.session.effectsByName.getValue("CropOperation")!!.also { it.updateEffect(vm.editor, it.defaultVariant) }
        fun texts(node: LayoutNode): List<Any?> = listOf(node.text) + node.children.flatMap { texts(it as LayoutNode) }
        val root = (content.applier as ApplierImpl).root
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); vm.editor.currentEffectsFlow.value === crop && "MODIFIERS" in texts(root) }
        assertTrue(texts(root).toString(), "MODIFIERS" in texts(root) && "QUICK LOOKS" !in texts(root))
    }
}
