package com.bravotec.cymevia

import app.effects2.ItemBase
import app.effects2.ParamItem
import app.effects2.SliderParameter
import compose.runtime.internal.ApplierImpl
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.AbstractModifier

/** Review of the parameter inputs other than numbers, colours, sliders and choices: what each writes into the program. */
class InputsReviewTest : ActivityTestBase() {
    @Test
    fun theRotate90ButtonOfFlipRotate90TurnsItsViewTransformAQuarterEachTime() {
        // The tool applies (flip-rotate-90 source1): the transform is left out, so its default (identity) is turned.
        val (activity, _, entry) = pickEditModeEntry("(flip-rotate-90 (flat :color (rgba 1.0 0.0 0.0 1.0)))", "/viewTransform/Rotate90")
        val session = activity.viewModel.session
        assertEquals("(flip-rotate-90 (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :viewTransform (mat3 (vec3 0.0 1.0 0.0) (vec3 -1.0 0.0 0.0) (vec3 0.0 0.0 1.0)))",
            session.currentExpr.node.toString())
        // Once it holds a matrix, the next press turns that one.
        entry.provider.invoke()
        assertEquals("(flip-rotate-90 (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :viewTransform (mat3 (vec3 -1.0 0.0 0.0) (vec3 0.0 -1.0 0.0) (vec3 0.0 0.0 1.0)))",
            session.currentExpr.node.toString())
    }

    @Test
    fun theRotateToolsViewTransformOffersItsRotationAlone() {
        // RotateSmartEffect marks its view transform "rotation only": the bar gives it one rotation entry, not Tx, Ty, Scale.
        val (activity, _, entry) = pickEditModeEntry("(rotate (flat :color (rgba 1.0 0.0 0.0 1.0)))", "/viewTransform/Rotate1")
        val main = (activity.viewModel.editor.currentPickersGroupedFlow?.value as Map<*, *>)["main"] as ItemBase
        assertEquals(listOf(entry.itemId), main.allItems.map { (it as ParamItem).itemId }.filter { "/viewTransform" in it })
    }

    @Test
    fun aPatternsModelTransformStartsAtTheScaleItsListGives() {
        // shards lists stepOf(0.1, modelTransform): its transform starts scaled by 0.1, the value its Scale entry edits.
        val (activity, _, _) = pickEditModeEntry("(shards (flat :color (rgba 1.0 0.0 0.0 1.0)))", "/modelTransform/Scale")
        assertEquals(0.1, (activity.viewModel.editor.pendingValue.value as Number).toDouble(), 1e-6)
    }

    private fun nodes(node: LayoutNode): Sequence<LayoutNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it as LayoutNode) }

    @Test
    fun theCropsAspectRatioEntryShowsItsSliderWhenPicked() {
        // The crop's bounds give the "aspect ratio" entry: picking it makes its slider parameter the selection, which
        // its section shows as the slider parameters' panel, at the crop's ratio (1 until a crop manipulator has one).
        val (activity, content, entry) = pickEditModeEntry("(crop (flat :color (rgba 1.0 0.0 0.0 1.0)))", "/bounds/ar")
        assertEquals(entry.itemId, (activity.viewModel.editor.activeSelection.value as SliderParameter).id)
        val slider = nodes((content.applier as ApplierImpl).root)
            .flatMap { ((it.modifier as? AbstractModifier)?.elements() ?: listOf()).asSequence() }.first { it.kind == "slider" }
        assertEquals(1.0, slider.values[0])
    }
}
