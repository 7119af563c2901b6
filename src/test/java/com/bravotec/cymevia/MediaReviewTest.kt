package com.bravotec.cymevia

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.actions.MessageLambda
import app.imagefx.ui.extractBitmap
import expr.TimingStats
import expr.Value
import org.junit.Assert.assertEquals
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

    /** A picture larger than the asked resolution (a pixel count) is loaded at that many pixels, at its own aspect ratio. */
    @Test
    fun aLargePictureIsLoadedAtTheAskedResolution() {
        val file = File(activity.cacheDir, "large.png")
        file.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val program = parseProgram("(load-image \"${Uri.fromFile(file)}\")").expr
        val results = LinkedBlockingQueue<Value>()
        activity.engineModel.pipeline.submit(program, MessageLambda.nullValue, 0L, 200 * 150, 1, 1, TimingStats(), false, null,
            ma.n_2 { value, _ -> results.put(value as Value) })
        val bitmap = extractBitmap(results.poll(30, TimeUnit.SECONDS)!!, activity.engineModel.memoryMonitor)!!
        assertEquals(listOf(200, 150, Color.RED), listOf(bitmap.width, bitmap.height, bitmap.getPixel(100, 75)))
    }
}
