package com.bravotec.cymevia

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.cache2.ChildNode
import app.effects2.EffectInfo
import app.effects2.ItemBase
import app.effects2.PanelMode
import app.effects2.RandomEffect
import app.effects2.ParamItem
import app.effects2.StrokeTool
import billing.Availability
import com.bravotec.pap2.ui.world.LayerTextureView
import compose.runtime.internal.ApplierImpl
import expr.ConstantExpr
import linalg.Vector2
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ui.AbstractModifier
import java.time.Duration

/**
 * The applied effect's access under the licence (EditorViewModel.accessState): with it, each new set of pickers runs its
 * first picker's action; without it, the canvas's touch client is reset.
 */
class EffectAccessTest : ActivityTestBase() {
    private fun views(node: LayoutNode): Sequence<Any?> = ((node.modifier as? AbstractModifier)?.elements() ?: listOf())
        .filter { it.kind == "androidView" }.map { it.values[0] }.asSequence() + node.children.asSequence().flatMap { views(it as LayoutNode) }

    /** Idles the main looper while the work off the main thread goes on, until [done] holds (at most 30 s, as waitUntil). */
    private fun idleUntil(done: () -> Boolean) = waitUntil { done() || false.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) } }

    @Test
    fun aFreeEffectsBrushStrokeKeepsAllItsPoints() {
        val (activity, content) = startShowingMainScreen()
        val vm = activity.viewModel
        vm.editor.menuMode.value = PanelMode.Edit
        // The effects bar applies a tapped effect in Edit mode so (ApplyEffectJob): the eraser is free.
        val eraser = vm.session.effectsByName.getValue("EraserTool")!!
        eraser.updateEffect(vm.editor, eraser.defaultVariant)
        // Once the pickers are built and the world view has eased to fit the canvas, the strokes are picked.
        var strokes: ParamItem? = null
        var passes = 0
        idleUntil {
            val groups = vm.editor.currentPickersGroupedFlow?.value as Map<*, *>?
            strokes = groups?.values?.flatMap { (it as ItemBase).allItems }?.map { it as ParamItem }?.firstOrNull { it.itemId.endsWith("/strokes") }
            ++passes >= 150 && strokes != null
        }
        strokes!!.provider.invoke()
        val brush = vm.editor.editingTarget.value as StrokeTool
        val canvas = views((content.applier as ApplierImpl).root).filterIsInstance<LayerTextureView>().first()
        val unit = Int.MAX_VALUE / 2f
        // Each point changes the program, so the pickers are built again and their first picker's action runs: the touch
        // client is the strokes' brush again (without access it would be reset and the next points lost).
        fun touch(action: Int, x: Float) {
            val client = vm.editor.editingTarget.value
            canvas.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, unit, 0))
            if (action != MotionEvent.ACTION_UP) idleUntil { vm.editor.editingTarget.value !== client }
        }
        touch(MotionEvent.ACTION_DOWN, unit)
        touch(MotionEvent.ACTION_MOVE, unit * 1.25f)
        touch(MotionEvent.ACTION_MOVE, unit * 1.5f)
        touch(MotionEvent.ACTION_UP, unit * 1.5f)
        shadowOf(Looper.getMainLooper()).idle()
        val points = generateSequence<Any>((brush.nodeRef.get() as ConstantExpr).value!!) { (it as? ChildNode)?.parent }
            .mapNotNull { (it as? ChildNode)?.payload as Map<*, *>? }.toList().asReversed()
        // The touch and both moves are drawn, pen down, and the lift ends the stroke.
        assertEquals(listOf(false, false, false, true), points.map { it["up"] })
        listOf(0f, 0.25f, 0.5f).forEachIndexed { i, x -> assertEquals(x, (points[i]["position"] as Vector2).x, 1e-3f) }
    }

    @Test
    fun aProEffectHasNoAccessWithoutTheLicence() {
        val vm = buildActivity().setup().get().viewModel
        vm.editor.menuMode.value = PanelMode.Edit
        val pro = vm.session.effectsByName.values.first { it?.tier == Availability.Pro }!!
        pro.updateEffect(vm.editor, pro.defaultVariant)
        idleUntil { (vm.editor.accessState?.value as EffectInfo?)?.effect === pro }
        // The billing stand-in reports nothing bought: the licence stays Free.
        assertEquals(EffectInfo(pro, (vm.editor.accessState.value as EffectInfo).appliedTime, false), vm.editor.accessState.value)
    }

    @Test
    fun aRandomPickOfAProEffectHasNoAccessWithoutTheLicence() {
        val vm = buildActivity().setup().get().viewModel
        vm.editor.menuMode.value = PanelMode.Edit
        val pro = vm.session.effectsByName.values.first { it?.tier == Availability.Pro }!!
        idleUntil { vm.editor.accessState != null }
        val seen = java.util.concurrent.CopyOnWriteArrayList<Any?>()
        val watch = vm.viewModelScope.launch(Dispatchers.Unconfined) { vm.editor.accessState.collect { seen.add(it) } }
        // The random tool's wrapper (Free) applies the Pro effect that it chose; its access is the chosen effect's.
        val random = vm.session.utilityGroup.effectsByName.getValue("random-effect") as RandomEffect
        random.chosenEffect = pro
        random.updateEffect(vm.editor, random.defaultVariant)
        idleUntil { seen.any { (it as EffectInfo?)?.effect === random } }
        watch.cancel()
        assertTrue(seen.any { (it as EffectInfo?)?.effect === random })
        // The start's own match at its selection (its program's flat, Free) may come in after the watch began: only what
        // came with the random tool counts.
        assertTrue(seen.dropWhile { (it as EffectInfo?)?.effect !== random }.none { (it as EffectInfo?)?.hasAccess == true })
    }
}
