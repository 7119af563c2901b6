package com.bravotec.cymevia

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.actions.MessageLambda
import app.effect.ImageValue
import app.imagefx.ui.extractBitmap
import expr.ExprNode
import expr.TimingStats
import expr.Value
import functions.ResolutionContentFn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import parser.parseProgram
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The media jobs' review: pictures loaded at the resolution that the engine asks for. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaReviewTest : ActivityTestBase() {
    private val activity by lazy { buildActivity().create().start().resume().get() }

    /** The program that loads a red picture of the size, saved as a file. */
    private fun loadingAPicture(width: Int, height: Int): ExprNode {
        val file = File(activity.cacheDir, "picture.png")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return parseProgram("(load-image \"${Uri.fromFile(file)}\")").expr
    }

    /** The engine's value of the program at the resolution (a pixel count), as a save or a video frame asks for it; null if none comes. */
    private fun render(program: ExprNode, resolution: Int): Value? {
        val results = LinkedBlockingQueue<Value>()
        activity.engineModel.pipeline.submit(program, MessageLambda.nullValue, 0L, resolution, 1, 1, TimingStats(), false, null,
            ma.n_2 { value, _ -> results.put(value as Value) })
        return results.poll(30, TimeUnit.SECONDS)
    }

    /** A picture larger than the asked resolution is loaded at that many pixels, at its own aspect ratio. */
    @Test
    fun aLargePictureIsLoadedAtTheAskedResolution() {
        val bitmap = extractBitmap(render(loadingAPicture(400, 300), 200 * 150)!!, activity.engineModel.memoryMonitor)!!
        assertEquals(listOf(200, 150, Color.RED), listOf(bitmap.width, bitmap.height, bitmap.getPixel(100, 75)))
    }

    /** After a stop, a restart or a new resolution (each ends the evaluations under way), the next render still runs. */
    @Test
    fun theNextRenderRunsAfterAStop() {
        val program = loadingAPicture(64, 48)
        for (action in listOf(activity.viewModel.editor.onStopRender, activity.viewModel.editor.onRestartRender, activity.viewModel.editor.onResolutionChange)) {
            action.value()
            assertNotNull(render(program, 64 * 48))
        }
    }

    /**
     * The size pass (the editor's size-only evaluator, as the video export sizes its frames): a picture larger than the
     * asked resolution at that many pixels, as it is loaded; a picture that can't be read at loadImage2's fallback, 100x100.
     */
    @Test
    fun theSizePassSizesAPictureAsItIsLoaded() {
        fun size(program: ExprNode, resolution: Int) = ((activity.viewModel.editor.filterRadius.value as ResolutionContentFn)
            .invoke(program, resolution, false) as Value).payload.let { (it as ImageValue).frame!!.size }.let { listOf(it.x, it.y) }
        assertEquals(listOf(200f, 150f), size(loadingAPicture(400, 300), 200 * 150))
        assertEquals(listOf(100f, 100f), size(parseProgram("(load-image \"${Uri.fromFile(File(activity.cacheDir, "none.png"))}\")").expr, 64 * 48))
    }
}
