package com.bravotec.cymevia

import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.InspectableValue
import app.effects2.EmptyLayer
import compose.runtime.internal.ApplierImpl
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Review of the parameter bar's pickers by parameter type: the types that other tests leave out. */
class ParameterTypesReviewTest : ActivityTestBase() {
    private fun nodes(node: LayoutNode): Sequence<LayoutNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it as LayoutNode) }

    /** The elements of the modifier that a Kotlin composable set on [node]. */
    private fun elements(node: LayoutNode): List<Modifier.Element> =
        (node.modifier as? Modifier)?.foldIn(listOf<Modifier.Element>()) { found, element -> found + element } ?: listOf()

    private fun clickOf(node: LayoutNode) = elements(node).filterIsInstance<InspectableValue>()
        .firstOrNull { it.nameFallback == "combinedClickable" }?.inspectableElements?.first { it.name == "onClick" }?.value as (() -> Unit)?

    @Test
    fun aThreeDimensionalRotationsEntryIsMarkedWhileItHoldsTheCanvasAndATapLetsItGo() {
        // Picking a 3D transform's rotation makes it the canvas's touch client (a drag turns the model); its entry is then
        // tinted as the touch target. A tap on it where its group is cut short (dimmed) opens the group; a tap on it
        // there hands the canvas back, as for the transform's translation.
        val (activity, content, entry) = pickEditModeEntry("(sphere-map (flat :color (rgba 1.0 0.0 0.0 1.0)))", "/model3DTransform/R")
        val untouched = Modifier.background(Color.Transparent) as Modifier.Element
        val dimmed = Modifier.alpha(0.6f) as Modifier.Element
        fun touched() = nodes((content.applier as ApplierImpl).root)
            .filter { node -> clickOf(node) != null && elements(node).any { it.javaClass == untouched.javaClass && it != untouched } }
        // The touched entry, dimmed or in the opened group, once it is there (under load it was not after one idle of the
        // main looper). The program evaluates the executed program once more 300 ms after the change (EditorViewModel2.book);
        // under load that came after the pick, and each picker set that it gave reset the canvas's touch client (no effect
        // applied, so no access): the entry is then picked again, as the bar picks it.
        fun held(opened: Boolean): LayoutNode? {
            var found: LayoutNode? = null
            waitUntil {
                if (activity.viewModel.editor.editingTarget.value == EmptyLayer.EMPTY) entry.provider.invoke()
                shadowOf(Looper.getMainLooper()).idle()
                found = touched().firstOrNull { (dimmed !in elements(it)) == opened }
                found != null
            }
            return found
        }
        clickOf(held(false)!!)!!.invoke()
        clickOf(held(true)!!)!!.invoke()
        assertEquals(EmptyLayer.EMPTY, activity.viewModel.editor.editingTarget.value)
    }
}
