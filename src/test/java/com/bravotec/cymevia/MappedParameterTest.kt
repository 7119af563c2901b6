package com.bravotec.cymevia

import android.os.Looper
import app.effects2.ItemBase
import app.effects2.ParamItem
import compose.runtime.internal.ApplierImpl
import node.LayoutNode
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ui.AbstractModifier

/** A colour parameter made "mapped" through its mode dropdown in Edit mode. */
class MappedParameterTest : ActivityTestBase() {
    private fun shows(node: LayoutNode): Boolean = node.text == "mapped" || node.children.any { shows(it as LayoutNode) }

    /** The click of the dropdown's "mapped" option in the tree under [node]. */
    private fun option(node: LayoutNode): Function0<*>? =
        (node.modifier as? AbstractModifier)?.elements()?.firstOrNull { it.kind == "clickable" && shows(node) }?.values?.get(0) as Function0<*>?
            ?: node.children.firstNotNullOfOrNull { option(it as LayoutNode) }

    @Test
    fun choosingMappedInAColourParametersModeDropdownMapsItsValueAndItsPickersFollow() {
        val (activity, content, _) = pickEditModeEntry("(rotate (flat :color (rgba 1.0 0.0 0.0 1.0)) :rotateMode 3)", "/colorOut/M")
        val vm = activity.viewModel
        // The click converts the colour to (mapped :value … :map (image-view …)); the pickers' evaluation of the new
        // program gives the frame-only map no value, and the mapped colour's own value picker follows.
        option((content.applier as ApplierImpl).root)!!.invoke()
        val program = vm.session.currentExpr.node.toString()
        assertTrue(program, program.contains(":colorOut (mapped  :value (rgba 1.0 1.0 1.0 1.0) :map (image-view  :image (point-gradient  )"))
        assertTrue(waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            val main = (vm.editor.currentPickersGroupedFlow?.value as Map<*, *>?)?.get("main") as ItemBase?
            main?.allItems?.any { (it as ParamItem).itemId.endsWith("/colorOut/colorOut") } == true
        })
    }

    @Test
    fun aParameterTypeThatAProgramDeclaresInItsPrintedFormIsMappedTheSameWay() {
        // Knife painting declares its tolerance as #<union :constant <double> :mapped <struct :value <double> ...>>, the
        // printed form of a mappable number: its dropdown offers "mapped", which maps its value.
        val (activity, content, _) = pickEditModeEntry("(knife-painting :source (flat :color (rgba 1.0 0.0 0.0 1.0)) :tolerance 0.55)",
            "/tolerance/M")
        option((content.applier as ApplierImpl).root)!!.invoke()
        val program = activity.viewModel.session.currentExpr.node.toString()
        assertTrue(program, program.contains(":tolerance (mapped  :value 0.55 :map (image-view "))
    }
}
