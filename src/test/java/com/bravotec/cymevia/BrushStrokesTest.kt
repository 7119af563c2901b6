package com.bravotec.cymevia

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.cache2.ChildNode
import app.effects2.ItemBase
import app.effects2.PanelMode
import app.effects2.ParamItem
import app.effects2.StrokeTool
import com.bravotec.pap2.ui.world.LayerTextureView
import compose.runtime.internal.ApplierImpl
import expr.ConstantExpr
import linalg.Vector2
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram
import ui.AbstractModifier
import java.time.Duration

/** Brush strokes drawn on the editor's preview canvas with a brush parameter picked in Edit mode. */
class BrushStrokesTest : ActivityTestBase() {
    private fun views(node: LayoutNode): Sequence<Any?> = ((node.modifier as? AbstractModifier)?.elements() ?: listOf())
        .filter { it.kind == "androidView" }.map { it.values[0] }.asSequence() + node.children.asSequence().flatMap { views(it as LayoutNode) }

    private fun touch(canvas: View, action: Int, x: Float, y: Float) =
        canvas.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, y, 0))

    @Test
    fun aDragWithTheErasersStrokesPickedDrawsAStrokeOfTheErasersColourFromTheTouchedPoint() {
        val (activity, content) = startShowingMainScreen()
        val vm = activity.viewModel
        vm.session.execute(parseProgram("(eraser (flat :color (rgba 1.0 0.0 0.0 1.0)))"))
        vm.editor.menuMode.value = PanelMode.Edit
        // The pickers are built off the main thread; once they have settled (and the world view fits the canvas), the
        // eraser's strokes are picked as the parameter bar picks them.
        var strokes: ParamItem? = null
        var passes = 0
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val groups = vm.editor.currentPickersGroupedFlow?.value as Map<*, *>?
            strokes = groups?.values?.flatMap { (it as ItemBase).allItems }?.map { it as ParamItem }?.firstOrNull { it.itemId.endsWith("/strokes") }
            ++passes >= 150 && strokes != null
        }
        strokes!!.provider.invoke()
        // The brush that the canvas's touches now go to paints the eraser's stroke colour, the white of its mask.
        val brush = vm.editor.editingTarget.value as StrokeTool
        assertEquals("RGBA(r=1.0, g=1.0, b=1.0, a=1.0)", brush.brush.toString())
        val canvas = views((content.applier as ApplierImpl).root).filterIsInstance<LayerTextureView>().first()
        // The world's bounds (-1 to 1) fill the canvas, Int.MAX_VALUE px square: the drag runs from the centre to x 0.5.
        val unit = Int.MAX_VALUE / 2f
        touch(canvas, MotionEvent.ACTION_DOWN, unit, unit)
        touch(canvas, MotionEvent.ACTION_MOVE, unit * 1.5f, unit)
        touch(canvas, MotionEvent.ACTION_UP, unit * 1.5f, unit)
        shadowOf(Looper.getMainLooper()).idle()
        // The program holds the stroke: white points, pen down, from the touched centre to the drag's end.
        val held = vm.session.currentExpr.node.toString()
        assertTrue(held, held.startsWith("(eraser (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :strokes THL("))
        val points = generateSequence<Any>((brush.nodeRef.get() as ConstantExpr).value!!) { (it as? ChildNode)?.parent }
            .mapNotNull { (it as? ChildNode)?.payload as Map<*, *>? }.toList().asReversed()
        for ((drawn, x) in points.zip(listOf(0f, 0.5f))) {
            assertEquals(false, drawn["up"])
            assertEquals(brush.brush, drawn["color"])
            assertEquals(x, (drawn["position"] as Vector2).x, 1e-3f)
            assertEquals(0f, (drawn["position"] as Vector2).y, 1e-3f)
        }
    }
}
