package com.bravotec.cymevia

import android.os.Looper
import app.dispatch2.EffectCallbacks
import app.effects2.SliderParameter
import app.effects2.SourceArguments
import app.effects2.SourceImage
import app.effects2.ToggleParameter
import compose.runtime.internal.ApplierImpl
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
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

    @Test
    fun anOptionalImageInputIsPickedAsAnImageInputAndItsChoiceMayLeaveItUnspecified() {
        // blend's mask is optional (a union of unspecified and an image): picking it publishes the image selection, and
        // the chooser's sources begin with "unspecified"; the chooser's action (EffectCallbacks kind 5) hands the tapped
        // image to the selection, which writes a picture into the mask's image-view and "unspecified" as the whole value.
        val (activity, _, entry) = pickEditModeEntry("(blend (flat :color (rgba 1.0 0.0 0.0 1.0)))", "/mask")
        val editor = activity.viewModel.editor
        val selection = editor.activeSelection.value as ToggleParameter
        assertEquals(entry.itemId, selection.id)
        val sources = ArrayList<SourceArguments>()
        waitUntil { shadowOf(Looper.getMainLooper()).idle(); sources.addAll(editor.recentEffects.value as List<SourceArguments>); sources.isNotEmpty() }
        assertEquals(listOf("unspecified", "presets"), sources.take(2).map { it.categoryName })
        val session = activity.viewModel.session
        EffectCallbacks(5, selection).invoke((sources[1].images[0] as SourceImage).expr)
        assertEquals("(blend (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :mask (image-view  :image (circle-gradient  :procedural #t) :transform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :minFilter 9728 :magFilter 9728 :wrapX 10497 :wrapY 10497 :borderColor (rgba 0.0 0.0 0.0 0.0)))",
            session.currentExpr.node.toString())
        EffectCallbacks(5, selection).invoke((sources[0].images[0] as SourceImage).expr)
        assertEquals("(blend (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :mask #unspecified)", session.currentExpr.node.toString())
    }
}
