package com.bravotec.cymevia

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import app.effects2.NodeTransformTracker
import app.effects2.PropertyBinding
import colors.ColorValue
import com.bravotec.pap2.ui.world.LayerTextureView
import compose.runtime.internal.ApplierImpl
import e0.x_2
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ui.AbstractModifier
import java.io.File
import java.time.Duration

/**
 * Pick colour: the editor's pick-colour action, then a touch on the preview canvas, gives the selected colour parameter
 * the colour of the shown picture's pixel under the touch. The picture is drawn on the CPU (text over a loaded picture),
 * so its bitmap has real pixels. The canvas shows the world's square (-1 to 1, fitted into the stand-in's square box at
 * full or, once Edit mode's layout has settled, half size) with the picture's height; this picture is half as wide as
 * high, so it fills the middle half of the square's width, and a touch a tenth in from the left is beside it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickColorTest : ActivityTestBase() {
    private fun nodes(node: LayoutNode): Sequence<LayoutNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it as LayoutNode) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** The text effect's colour parameter picked in Edit mode, over a picture red at the top left, green at the bottom left, blue at the right. */
    private fun startEditingTheTextColour(): Triple<MainActivity, x_2, String> {
        val bitmap = Bitmap.createBitmap(32, 64, Bitmap.Config.ARGB_8888)
        for (y in 0 until 64) for (x in 0 until 32) bitmap.setPixel(x, y, if (x >= 16) Color.BLUE else if (y < 32) Color.RED else Color.GREEN)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picture.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val program = "(text :source (load-image \"${Uri.fromFile(file)}\") :text \"HELLO\")"
        // The start program's flat has a "/color/constant" entry too (grey), which the bar may still show: the text's is white.
        val (activity, content, _) = pickEditModeEntry(program, "/color/constant") { (it.value as? ColorValue)?.toArgb() == Color.WHITE }
        waitUntil { activity.viewModel.editor.lastNode.value != null || false.also { idle() } }
        // The text, matched at the selection, is the current effect and free: its first picker (the transform) holds the canvas.
        waitUntil { activity.viewModel.editor.editingTarget.value is NodeTransformTracker || false.also { idle() } }
        return Triple(activity, content, activity.viewModel.session.currentExpr.node.toString())
    }

    /**
     * A touch on the canvas at ([fx], [fy]) of its size, moving a little as a finger does and resting before it lifts (no
     * fling); [afterDown] runs once it is down.
     */
    private fun touchCanvas(content: x_2, fx: Float, fy: Float, afterDown: () -> Unit = {}) {
        val canvas = nodes((content.applier as ApplierImpl).root)
            .flatMap { ((it.modifier as? AbstractModifier)?.elements() ?: listOf()).asSequence() }
            .first { it.kind == "androidView" }.values[0] as LayerTextureView
        val size = Int.MAX_VALUE.toFloat()
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f) + List(6) { MotionEvent.ACTION_MOVE to 1000f } + (MotionEvent.ACTION_UP to 1000f)) {
            val properties = arrayOf(MotionEvent.PointerProperties().apply { id = 0 })
            val coords = arrayOf(MotionEvent.PointerCoords().apply { x = size * fx + dx; y = size * fy })
            canvas.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, 1, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
            if (action == MotionEvent.ACTION_DOWN) afterDown()
        }
    }

    @Test
    fun theTouchedPixelsColourBecomesTheSelectedColourParameter() {
        val (activity, content, program) = startEditingTheTextColour()
        val vm = activity.viewModel
        vm.editor.onPickColor.value()
        val picked = { node: String -> node.startsWith(program.dropLast(1)) && node.contains(" :color (rgba 0.0 1.0 0.0 1.0)") }
        // Left of the middle and below it: the picture's green part. The pick runs off the main thread (the first
        // commit's ColorPickEffect), while the rest of the touch goes to the client from before, the text's transform,
        // on the main thread: both write the text's call, so the move waits for the pick (its :modelTransform may then follow the colour).
        touchCanvas(content, 0.45f, 0.65f) { waitUntil { picked(vm.session.currentExpr.node.toString()) || false.also { idle() } } }
        assertTrue(vm.session.currentExpr.node.toString(), picked(vm.session.currentExpr.node.toString()))
        // The pick is over: the canvas's touch client is the one from before (built anew with the new pickers).
        assertTrue(vm.editor.editingTarget.value is NodeTransformTracker)
    }

    /** A text parameter's value is no colour: picking one leaves the canvas's touch client as it was. */
    @Test
    fun withATextParameterPickedPickColorLeavesTheCanvasAlone() {
        val (activity, _, _) = pickEditModeEntry("(text :source (flat :color (rgba 1.0 0.0 0.0 1.0)) :text \"HELLO\")", "/text")
        val vm = activity.viewModel
        assertTrue(vm.editor.activeSelection.value is PropertyBinding)
        val client = vm.editor.editingTarget.value
        vm.editor.onPickColor.value()
        assertSame(client, vm.editor.editingTarget.value)
    }

    @Test
    fun aTouchBesideThePicturePicksNothing() {
        val (activity, content, program) = startEditingTheTextColour()
        val vm = activity.viewModel
        val colour = vm.editor.pendingValue.value
        vm.editor.onPickColor.value()
        touchCanvas(content, 0.1f, 0.5f)
        assertTrue(vm.editor.editingTarget.value is NodeTransformTracker)
        // The pick runs off the main thread; given the time a pick takes, the parameter keeps its colour.
        repeat(50) {
            idle()
            Thread.sleep(20)
        }
        val node = vm.session.currentExpr.node.toString()
        assertTrue(node, node.startsWith(program.dropLast(1)) && !node.contains(":color"))
        assertEquals(colour, vm.editor.pendingValue.value as ColorValue)
    }
}
