package com.bravotec.cymevia

import android.os.Looper
import android.view.MotionEvent
import app.effects2.EmptyLayer
import app.effects2.ItemBase
import app.effects2.PanelMode
import app.effects2.ParamItem
import app.gesture.MultiTouchHandler
import com.bravotec.pap2.ui.world.CompositeLayer
import com.bravotec.pap2.ui.world.FullSurfaceLayer
import com.bravotec.pap2.ui.world.LayerTextureView
import app.colorpicker.ChartUtils
import app.debug.ui.StateSetterLambda
import app.preferences2.PrefKeys
import androidx.datastore.preferences.core.Preferences
import compose.runtime.internal.ApplierImpl
import e0.x_2
import linalg.Mat3
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram
import ui.AbstractModifier
import java.time.Duration
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import linalg.Vector2

/** Gestures on the editor's preview canvas (the world view in the main route's editor box). */
class CanvasGesturesTest : ActivityTestBase() {
    private fun nodes(node: LayoutNode): Sequence<LayoutNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it as LayoutNode) }

    /** The canvas view that the editor's content shows. */
    private fun canvasOf(content: x_2): LayerTextureView = nodes((content.applier as ApplierImpl).root)
        .flatMap { ((it.modifier as? AbstractModifier)?.elements() ?: listOf()).asSequence() }
        .first { it.kind == "androidView" }.values[0] as LayerTextureView

    /** Lets the world view's animation loop fit the world to the available screen. */
    private fun settle() = repeat(150) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    private fun touch(canvas: LayerTextureView, action: Int, vararg points: Pair<Float, Float>) {
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second } }
        canvas.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /** The fingers stay a while where they are before they lift: the gesture ends without a fling. */
    private fun hold(canvas: LayerTextureView, vararg points: Pair<Float, Float>) = repeat(5) { touch(canvas, MotionEvent.ACTION_MOVE, *points) }

    /** The started editor showing a rotated image, its source's Transform picked in Edit mode; the canvas view. */
    private fun editTheSourcesTransform(): Pair<MainActivity, LayerTextureView> {
        val (activity, content) = startShowingMainScreen()
        val vm = activity.viewModel
        vm.session.execute(parseProgram("(rotate (flat :color (rgba 1.0 0.0 0.0 1.0)) :rotateMode 3)"))
        settle()
        vm.editor.menuMode.value = PanelMode.Edit
        var transform: ParamItem? = null
        waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            val groups = vm.editor.currentPickersGroupedFlow?.value as Map<*, *>?
            transform = groups?.values?.flatMap { (it as ItemBase).allItems }?.map { it as ParamItem }?.firstOrNull { it.itemId.endsWith("/source/Transform") }
            transform != null
        }
        // Picking the source's Transform makes it the canvas's touch client.
        transform!!.provider.invoke()
        return activity to canvasOf(content)
    }

    @Test
    fun aDragOnTheCanvasMovesTheImageWhoseTransformIsPicked() {
        val (activity, canvas) = editTheSourcesTransform()
        val vm = activity.viewModel
        // The stand-in lays the editor's box out over its whole constraints, Int.MAX_VALUE px square, and the world
        // view fits the world's bounds (-1 to 1) into it: half of that width is one world unit.
        val unit = Int.MAX_VALUE / 2f
        // A touch that does not move changes nothing.
        val program = vm.session.currentExpr.node.toString()
        touch(canvas, MotionEvent.ACTION_DOWN, 100f to 100f)
        touch(canvas, MotionEvent.ACTION_MOVE, 100f to 100f)
        touch(canvas, MotionEvent.ACTION_UP, 100f to 100f)
        assertEquals(program, vm.session.currentExpr.node.toString())
        touch(canvas, MotionEvent.ACTION_DOWN, 100f to 100f)
        touch(canvas, MotionEvent.ACTION_MOVE, 100f + unit / 2 to 100f)
        hold(canvas, 100f + unit / 2 to 100f)
        touch(canvas, MotionEvent.ACTION_UP, 100f + unit / 2 to 100f)
        shadowOf(Looper.getMainLooper()).idle()
        val moved = vm.session.currentExpr.node.toString()
        assertTrue(moved, moved.startsWith("(rotate (image-view  :image (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :transform (mat3"))
        val translation = Regex("\\(vec3 ([-0-9.E]+) ([-0-9.E]+) 1.0\\)\\) :minFilter").find(moved)!!.groupValues
        assertEquals(0.5f, translation[1].toFloat(), 1e-3f)
        assertEquals(0f, translation[2].toFloat(), 1e-3f)
    }

    @Test
    fun aPinchScalesTheImageWhoseTransformIsPickedAndMovesItWithTheFirstFinger() {
        val (activity, canvas) = editTheSourcesTransform()
        // Two fingers a quarter of a world unit left and right of the middle spread to three eighths.
        val (middle, quarter) = Int.MAX_VALUE / 2f to Int.MAX_VALUE / 8f
        touch(canvas, MotionEvent.ACTION_DOWN, middle - quarter to middle)
        touch(canvas, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), middle - quarter to middle, middle + quarter to middle)
        touch(canvas, MotionEvent.ACTION_MOVE, middle - 1.5f * quarter to middle, middle + 1.5f * quarter to middle)
        shadowOf(Looper.getMainLooper()).idle()
        // The image grows 1.5 times and moves as the first finger did (an eighth of a unit left), scaled with it; it
        // does not move up, as no finger did.
        val matrix = Regex(":transform \\(mat3 \\(vec3 ([-0-9.E]+) 0.0 0.0\\) \\(vec3 -?0.0 ([-0-9.E]+) 0.0\\) \\(vec3 ([-0-9.E]+) ([-0-9.E]+) 1.0\\)\\)")
            .find(activity.viewModel.session.currentExpr.node.toString())!!.groupValues.drop(1).map { it.toFloat() }
        listOf(1.5f, 1.5f, -0.1875f, 0f).zip(matrix).forEach { (expected, actual) -> assertEquals(expected, actual, 1e-3f) }
    }

    @Test
    fun withNothingEditedAPinchZoomsTheWholeView() {
        val (activity, content) = startShowingMainScreen()
        assertEquals(EmptyLayer.EMPTY, activity.viewModel.editor.editingTarget.value)
        settle()
        val canvas = canvasOf(content)
        val layer = (canvas.layer as CompositeLayer).layers[0] as FullSurfaceLayer
        // The world's bounds fill the canvas: the layer draws them over the whole surface.
        assertEquals(Mat3(), layer.transform)
        touch(canvas, MotionEvent.ACTION_DOWN, 1000f to 1000f)
        touch(canvas, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 1000f to 1000f, 1100f to 1000f)
        touch(canvas, MotionEvent.ACTION_MOVE, 950f to 1000f, 1150f to 1000f)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(layer.transform.toString(), layer.transform.x.x > 1f && layer.transform.y.y == layer.transform.x.x)
        // The pinch's next step zooms on from there, and a drag with one finger left keeps the zoom.
        val zoom = layer.transform.x.x
        touch(canvas, MotionEvent.ACTION_MOVE, 900f to 1000f, 1200f to 1000f)
        touch(canvas, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 900f to 1000f, 1200f to 1000f)
        touch(canvas, MotionEvent.ACTION_MOVE, 900f to 1000f)
        touch(canvas, MotionEvent.ACTION_MOVE, 1000f to 1100f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(zoom * 1.5f, layer.transform.x.x, 1e-3f)
    }

    /**
     * The settings' "Rotate the canvas with two fingers" (on by default) decides whether a turn of two fingers turns the
     * view; off, the turn still zooms it.
     */
    @Test
    fun aTurnOfTwoFingersTurnsTheViewOnlyWhileTheCanvasRotationSettingIsOn() {
        val (activity, content) = startShowingMainScreen()
        settle()
        val canvas = canvasOf(content)
        val layer = (canvas.layer as CompositeLayer).layers[0] as FullSurfaceLayer
        fun turn() {
            touch(canvas, MotionEvent.ACTION_DOWN, 1000f to 1000f)
            touch(canvas, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 1000f to 1000f, 1100f to 1000f)
            touch(canvas, MotionEvent.ACTION_MOVE, 1000f to 1000f, 1000f to 1200f)
            hold(canvas, 1000f to 1000f, 1000f to 1200f)
            touch(canvas, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 1000f to 1000f, 1000f to 1200f)
            touch(canvas, MotionEvent.ACTION_UP, 1000f to 1000f)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val store = activity.viewModel.persistent.dataStore
        val setting = PrefKeys.twoFingerCanvasRotation as Preferences.Key<Boolean>
        fun set(on: Boolean) {
            StateSetterLambda(store, setting, 0).invoke(on)
            waitUntil { activity.viewModel.persistent.settings.appPrefs.canvas2FingerRotation.latestValue?.value == on }
        }
        set(false)
        turn()
        assertTrue(layer.transform.toString(), layer.transform.x.y == 0f && layer.transform.x.x > 1f)
        set(true)
        turn()
        assertTrue(layer.transform.toString(), layer.transform.x.y != 0f)
    }

    /**
     * A swipe let go of with nothing edited flings the view on as the settings' "Fling parameters" or "Fling the canvas"
     * (both on by default) allow, if faster than the "Fling threshold": with both off it stops where the finger lifts.
     */
    @Test
    fun aSwipeFlingsTheViewOnlyWhileAFlingSettingIsOn() {
        val (activity, content) = startShowingMainScreen()
        settle()
        val canvas = canvasOf(content)
        val handler = shadowOf(canvas).onTouchListener as MultiTouchHandler
        fun swipe() {
            touch(canvas, MotionEvent.ACTION_DOWN, 1000f to 1000f)
            for (x in 1020..1100 step 20) touch(canvas, MotionEvent.ACTION_MOVE, x.toFloat() to 1000f)
            touch(canvas, MotionEvent.ACTION_UP, 1100f to 1000f)
        }
        val settings = activity.viewModel.persistent.settings.appPrefs
        fun set(key: Any, on: Boolean) = StateSetterLambda(activity.viewModel.persistent.dataStore, key as Preferences.Key<Boolean>, 0).invoke(on)
        set(PrefKeys.parametersCanBeFlung, false)
        set(PrefKeys.canvasCanBeFlung, false)
        waitUntil { settings.parametersCanBeFlung.latestValue?.value == false && settings.canvasCanBeFlung.latestValue?.value == false }
        swipe()
        assertFalse(handler.flinging)
        set(PrefKeys.canvasCanBeFlung, true)
        waitUntil { settings.canvasCanBeFlung.latestValue?.value == true }
        swipe()
        assertTrue(handler.flinging)
        // A touch stops the fling; the same swipe is too slow for the highest "Fling threshold".
        StateSetterLambda(activity.viewModel.persistent.dataStore, PrefKeys.flingThreshold as Preferences.Key<Float>, 1).invoke(0.2f)
        waitUntil { settings.getFlingThreshold() == 0.2f }
        swipe()
        assertFalse(handler.flinging)
    }

    /** With "Rotate parameters with two fingers" off, a turn of two fingers scales the edited transform but does not turn it. */
    @Test
    fun withTheParameterRotationSettingOffATurnOfTwoFingersOnlyScalesTheEditedTransform() {
        val (activity, canvas) = editTheSourcesTransform()
        StateSetterLambda(activity.viewModel.persistent.dataStore, PrefKeys.twoFingerParameterRotation as Preferences.Key<Boolean>, 0).invoke(false)
        waitUntil { activity.viewModel.persistent.settings.appPrefs.parameter2FingerRotation.latestValue?.value == false }
        // The second finger, a half unit right of the first, turns a quarter round and moves out to three quarters.
        val (middle, quarter) = Int.MAX_VALUE / 2f to Int.MAX_VALUE / 8f
        touch(canvas, MotionEvent.ACTION_DOWN, middle to middle)
        touch(canvas, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), middle to middle, middle + 2 * quarter to middle)
        touch(canvas, MotionEvent.ACTION_MOVE, middle to middle, middle to middle + 3 * quarter)
        shadowOf(Looper.getMainLooper()).idle()
        val program = activity.viewModel.session.currentExpr.node.toString()
        assertTrue(program, Regex(":transform \\(mat3 \\(vec3 1.5 -?0.0 0.0\\) \\(vec3 -?0.0 1.5 0.0\\)").containsMatchIn(program))
    }

    /**
     * Two fingers swiped together and lifted one after the other, the last one resting a moment, fling the view once:
     * the two-finger release and the last finger's release both started a fling, and the motion went on twice.
     */
    @Test
    fun aTwoFingerSwipeLiftedFingerByFingerFlingsOnce() {
        val work = Job()
        // Nothing that the handler launches runs: each waits, counted among the work's children.
        val scope = CoroutineScope(work + object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {}
        })
        val handler = object : MultiTouchHandler({ true }, 0.92f, scope) {
            override fun onDown(position: Vector2) {}
            override fun onTransform(anchor: Vector2, transform: Mat3) {}
            override fun onUp(position: Vector2) {}
        }
        fun touch(action: Int, vararg points: Pair<Float, Float>) {
            val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it } }
            val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second } }
            handler.handleEvent(MotionEvent.obtain(0L, 0L, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        val second = MotionEvent.ACTION_POINTER_INDEX_SHIFT.let { 1 shl it }
        touch(MotionEvent.ACTION_DOWN, 100f to 100f)
        touch(MotionEvent.ACTION_POINTER_DOWN or second, 100f to 100f, 200f to 100f)
        for (x in listOf(150f, 200f, 250f)) touch(MotionEvent.ACTION_MOVE, x to 100f, x + 100f to 100f)
        touch(MotionEvent.ACTION_POINTER_UP or second, 250f to 100f, 350f to 100f)
        touch(MotionEvent.ACTION_MOVE, 250f to 100f)
        val launched = work.children.count()
        touch(MotionEvent.ACTION_UP, 250f to 100f)
        assertTrue(handler.flinging)
        assertEquals(1, work.children.count() - launched)
    }

    @Test
    fun aDragOnTheCropBoxsEdgeMovesThatEdge() {
        val (activity, content) = startShowingMainScreen()
        val vm = activity.viewModel
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        waitUntil { shadowOf(Looper.getMainLooper()).idle(); vm.editor.currentPickersGroupedFlow != null }
        settle()
        // The effect list's crop: its manipulator puts the crop box over the canvas.
        val panel = compose.runtime.internal.x_2()
        ChartUtils.EffectsPanel(vm.editor, 300f, true, vm.session.groups, panel, 0)
        fun shows(n: LayoutNode): Boolean = n.text == "crop" || n.children.any { shows(it as LayoutNode) } ||
            ((n.modifier as? AbstractModifier)?.elements() ?: listOf()).any { it.kind == "icon" && it.values[1] == "crop" }
        val crop = nodes((panel.applier as ApplierImpl).root).last { n -> shows(n) && ((n.modifier as? AbstractModifier)?.elements() ?: listOf()).any { it.kind == "clickable" } }
        ((crop.modifier as AbstractModifier).elements().first { it.kind == "clickable" }.values[0] as Function0<*>).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil { vm.session.currentExpr.node.toString().startsWith("(crop") }
        // The crop's manipulator is attached off the main thread (CombineFlowsCoroutine): the touch waits for it.
        waitUntil { shadowOf(Looper.getMainLooper()).idle(); vm.editor.pendingEffectState.value is app.crop.manipulator.CropManipulator }
        // A touch on the box's left edge (the canvas's left side) grabs it; the drag moves it by a quarter of the image.
        val canvas = canvasOf(content)
        val unit = Int.MAX_VALUE / 2f
        touch(canvas, MotionEvent.ACTION_DOWN, 5f to unit)
        touch(canvas, MotionEvent.ACTION_MOVE, 5f + unit / 2 to unit)
        hold(canvas, 5f + unit / 2 to unit)
        touch(canvas, MotionEvent.ACTION_UP, 5f + unit / 2 to unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("(crop (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :bounds (vec4 0.25 0.0 1.0 1.0))", vm.session.currentExpr.node.toString())
        // A change of the crop's aspect-ratio slider (PickerCallbacks 10, which ParamUpdateTask 6 gives it) narrows the box
        // about its middle to that ratio in the picture: 0.5 of the world's 2 high box is 1 wide, half the picture's width.
        app.actions.PickerCallbacks(vm.editor, 10).invoke(0.5)
        assertEquals("(crop (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :bounds (vec4 0.375 0.0 0.875 1.0))", vm.session.currentExpr.node.toString())
    }
}
