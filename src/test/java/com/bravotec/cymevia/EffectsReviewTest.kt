package com.bravotec.cymevia

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.actions.MessageLambda
import app.cache2.ChildNode
import app.cache2.RootNode
import app.cache2.TimestampedHeadList
import app.effects2.ItemBase
import app.effects2.PanelMode
import app.effects2.ParamItem
import app.effects2.StrokeTool
import app.imagefx.ui.colorToArgb
import app.imagefx.ui.extractBitmap
import com.bravotec.pap2.ui.world.LayerTextureView
import compose.runtime.internal.ApplierImpl
import expr.BrushNodeType
import expr.Color2
import expr.ConstantExpr
import expr.FunCall
import expr.TimingStats
import expr.Value
import linalg.FloatRect
import linalg.Vector2
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import parser.parseProgram
import ui.AbstractModifier
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The effects' pixels where the review found them wrong, each through the started editor as the program runs it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EffectsReviewTest : ActivityTestBase() {
    private fun views(node: LayoutNode): Sequence<Any?> = ((node.modifier as? AbstractModifier)?.elements() ?: listOf())
        .filter { it.kind == "androidView" }.map { it.values[0] }.asSequence() + node.children.asSequence().flatMap { views(it as LayoutNode) }

    /** Idles the main looper while the work off the main thread goes on, until [done] holds. */
    private fun idleUntil(done: () -> Boolean) = waitUntil { done() || false.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) } }

    @Test
    fun aStrokeDrawnOnTheCanvasIsPaintedByTheDrawingBrush() {
        val (activity, content) = startShowingMainScreen()
        val vm = activity.viewModel
        val picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val file = File(activity.cacheDir, "picture.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The Draw group's circle brush over a picture; its strokes are picked in Edit mode as the parameter bar picks them.
        vm.session.execute(parseProgram("(canvas-circle-brush (load-image \"${Uri.fromFile(file)}\"))"))
        vm.editor.menuMode.value = PanelMode.Edit
        var strokes: ParamItem? = null
        idleUntil {
            val groups = vm.editor.currentPickersGroupedFlow?.value as Map<*, *>?
            strokes = groups?.values?.flatMap { (it as ItemBase).allItems }?.map { it as ParamItem }?.firstOrNull { it.itemId.endsWith("/strokes") }
            strokes != null
        }
        strokes!!.provider.invoke()
        val brush = vm.editor.editingTarget.value as StrokeTool
        val canvas = views((content.applier as ApplierImpl).root).filterIsInstance<LayerTextureView>().first() as View
        // A drag from x 0.25 to x 0.5 of the world (-1 to 1 across the canvas), pen down, then lifted.
        val unit = Int.MAX_VALUE / 2f
        fun touch(action: Int, x: Float) {
            val client = vm.editor.editingTarget.value
            canvas.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, unit, 0))
            if (action == MotionEvent.ACTION_MOVE) idleUntil { vm.editor.editingTarget.value !== client }
        }
        touch(MotionEvent.ACTION_DOWN, unit)
        touch(MotionEvent.ACTION_MOVE, unit * 1.25f)
        touch(MotionEvent.ACTION_MOVE, unit * 1.5f)
        touch(MotionEvent.ACTION_UP, unit * 1.5f)
        shadowOf(Looper.getMainLooper()).idle()
        // The program with the stroke, rendered as the export renders it.
        val results = LinkedBlockingQueue<Value>()
        val deliver = object : ma.n_2 {
            override fun C(p1: Any?, p2: Any?): Any {
                results.put(p1 as Value)
                return Unit
            }
        }
        val program = vm.session.currentExpr.node
        activity.engineModel.pipeline.submit(program, MessageLambda.nullValue, 0L, 64 * 48, 1, 1, TimingStats(), false, null, deliver)
        val value = results.poll(30, TimeUnit.SECONDS) ?: throw AssertionError("no picture for $program")
        val drawn = extractBitmap(value, activity.engineModel.memoryMonitor)!!
        // The line runs along the picture's middle row from x 38 to 44 (the world's x 0.25 to 0.5), thinner than a pixel:
        // the blue picture takes the red of the brush's colour there, and nowhere off the line.
        assertTrue(Color.red(colorToArgb(brush.brush)) > 0)
        assertTrue(Color.red(drawn.getPixel(41, 24)) > 0)
        assertEquals(Color.BLUE, drawn.getPixel(32, 24))
        assertEquals(Color.BLUE, drawn.getPixel(41, 20))
    }

    @Test
    fun theSmoothAndSprayBrushesPaintTheCanvassStrokes() {
        val activity = buildActivity().create().start().resume().get()
        val file = File(activity.cacheDir, "picture.png")
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Two pen-down points and the lift, each a brush struct as the canvas's StrokeTool writes it into the program.
        val green = Color2(FloatRect(0f, 1f, 0f, 1f))
        var strokes: TimestampedHeadList<*> = RootNode()
        for ((x, up) in listOf(-0.5f to false, 0.5f to false, 0.5f to true)) strokes = ChildNode(strokes, BrushNodeType.create(3.0, 0.5, Vector2(x, 0f), green, up))
        for (brush in listOf("canvas-smooth-circle-brush", "canvas-spray-brush")) {
            val program = parseProgram("($brush (load-image \"${Uri.fromFile(file)}\"))").expr as FunCall
            program.namedArguments["strokes"] = ConstantExpr(strokes)
            val results = LinkedBlockingQueue<Value>()
            activity.engineModel.pipeline.submit(program, MessageLambda.nullValue, 0L, 64 * 48, 1, 1, TimingStats(), false, null, object : ma.n_2 {
                override fun C(p1: Any?, p2: Any?): Any = results.put(p1 as Value)
            })
            val value = results.poll(30, TimeUnit.SECONDS) ?: throw AssertionError("no picture for $brush")
            val drawn = extractBitmap(value, activity.engineModel.memoryMonitor)!!
            // Green is painted on the blue picture (the spray's dots lie around the points, the smooth stamps on the line).
            val pixels = IntArray(64 * 48).also { drawn.getPixels(it, 0, 64, 0, 0, 64, 48) }
            assertTrue(brush, pixels.any { Color.green(it) > 0 })
        }
    }
}
