package com.bravotec.cymevia

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import app.actions.MessageLambda
import app.imagefx.ui.extractBitmap
import expr.TimingStats
import expr.Value
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import parser.parseProgram
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The effects that compute on the CPU, each run as a program through the started editor's engine (as the
 * export runs the program) on a loaded picture: the pixels that come back are the effect's own.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CpuEffectsTest : ActivityTestBase() {
    private lateinit var activity: MainActivity
    private lateinit var picture: String

    @Before
    fun startWithAPicture() {
        activity = buildActivity().create().start().resume().get()
        // Left half red, right half grey noise.
        val noise = java.util.Random(7)
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        for (y in 0 until 48) for (x in 0 until 64) {
            val grey = noise.nextInt(256)
            bitmap.setPixel(x, y, if (x < 32) Color.RED else Color.rgb(grey, grey, grey))
        }
        val file = File(activity.cacheDir, "picture.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        picture = "(load-image \"${Uri.fromFile(file)}\")"
    }

    private fun render(program: String): Bitmap {
        val engine = activity.engineModel
        val results = LinkedBlockingQueue<Value>()
        val deliver = object : ma.n_2 {
            override fun C(p1: Any?, p2: Any?): Any {
                results.put(p1 as Value)
                return Unit
            }
        }
        engine.pipeline.submit(parseProgram(program).expr, MessageLambda.nullValue, 0L, 64 * 48, 1, 1, TimingStats(), false, null, deliver)
        val value = results.poll(30, TimeUnit.SECONDS) ?: throw AssertionError("no result for $program")
        return extractBitmap(value, engine.memoryMonitor) ?: throw AssertionError("no pixels for $program: $value")
    }

    private fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height).also {
        bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }

    @Test
    fun pixelSortReordersThePixelsItKeeps() {
        val source = render(picture)
        // Sorted along columns (its default angle) and, turned a quarter, along rows.
        for (angle in listOf("", ":angle 1.5707963")) {
            val sorted = render("(pixel-sort-raw :source $picture :mode 0 $angle)")
            assertEquals(pixels(source).sorted(), pixels(sorted).sorted())
            assertNotEquals(pixels(source).toList(), pixels(sorted).toList())
        }
        // The Interpolate mode fills the same runs with a blend of their ends instead.
        assertNotEquals(pixels(render("(pixel-sort-raw :source $picture :mode 0)")).toList(), pixels(render("(pixel-sort-raw :source $picture :mode 1)")).toList())
    }

    @Test
    fun cropAndResizeKeepsTheChosenPart() {
        val cropped = render("(crop-and-resize-rel :source $picture :x1 0.0 :x2 0.5 :y1 0.0 :y2 1.0)")
        assertEquals(32, cropped.width)
        assertTrue(pixels(cropped).all { it == Color.RED })
    }

    @Test
    fun aCropWhoseSidesMeetKeepsOneColumn() {
        // x2 at x1, both in the allowed 0..1: the output is one column wide, as the effect's size gives it.
        val cropped = render("(crop-and-resize-rel :source $picture :x1 0.25 :x2 0.25 :y1 0.0 :y2 1.0)")
        assertEquals(1, cropped.width)
        assertTrue(pixels(cropped).all { it == Color.RED })
    }

    @Test
    fun paletteExtractionFindsThePicturesColours() {
        val palette = pixels(render("(extract-palette-bmp :source $picture :count 4)"))
        assertEquals(4, palette.size)
        // The red half's colour and a grey of the noise half.
        assertTrue(Color.RED in palette.toList() && palette.any { Color.red(it) == Color.blue(it) })
        // A transparent picture's colours stay transparent.
        val clear = File(activity.cacheDir, "clear.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        assertTrue(pixels(render("(extract-palette-bmp :source (load-image \"${Uri.fromFile(clear)}\") :count 2)")).all { Color.alpha(it) == 0 })
    }

    @Test
    fun aPickedVideoIsLoadedAsItsFrame() {
        // The call that Load Media makes of a picked video (ComposeLambda 12); Robolectric's media retriever decodes
        // nothing, so the video's size, length and first frame are registered with it.
        val video = Uri.fromFile(File(activity.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }).toString()
        for ((key, value) in listOf(METADATA_KEY_VIDEO_WIDTH to "32", METADATA_KEY_VIDEO_HEIGHT to "24", METADATA_KEY_DURATION to "1000", METADATA_KEY_VIDEO_FRAME_COUNT to "2"))
            ShadowMediaMetadataRetriever.addMetadata(video, key, value)
        ShadowMediaMetadataRetriever.addFrame(video, 0L, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) })
        val frame = render("(load-video \"$video\" 0.0)")
        assertEquals(32, frame.width)
        assertTrue(pixels(frame).all { it == Color.GREEN })
    }

    @Test
    fun ditheringPatternDrawsAPattern() {
        // As the effect list and the pixelate-dithered effect call it, with no source: mode 4 is its 4x4 pattern.
        val pattern = render("(dithering-pattern :mode 4)")
        assertEquals(16, pixels(pattern).toSet().size)
        // Its "scale to working resolution" option stretches the pattern over the output.
        val scaled = render("(dithering-pattern :mode 4 :outputRes 1)")
        assertTrue(scaled.width > 4 && pixels(scaled).toSet() == pixels(pattern).toSet())
    }

    @Test
    fun randomTilesPlaceThePicturesPixels() {
        val tiles = pixels(render("(random-tile-placer :source $picture)"))
        assertTrue(tiles.any { it == Color.RED })
        assertNotEquals(pixels(render(picture)).toList(), tiles.toList())
    }

    @Test
    fun textIsDrawnOverThePicture() {
        val source = pixels(render(picture))
        val withText = pixels(render("(text :source $picture :text \"HELLO\" :color (rgba 0.0 1.0 0.0 1.0))"))
        assertNotEquals(source.toList(), withText.toList())
        // In the text's colour: the red half takes green where the text crosses it.
        assertTrue(withText.indices.any { it % 64 < 32 && Color.green(withText[it]) > 0 })
    }

    @Test
    fun translucentTextLeavesThePictureAroundItAsItWas() {
        val source = pixels(render(picture))
        val withText = pixels(render("(text :source $picture :text \"HELLO\" :color (rgba 0.0 1.0 0.0 0.5))"))
        // The corners lie away from the centred text: the picture shows there unfaded.
        assertEquals(source.first(), withText.first())
        assertEquals(source.last(), withText.last())
    }

    @Test
    fun aBuiltInPaletteIsDrawnFromItsColourList() {
        // The form ColorPalettes builds its palettes in.
        val palette = render("(color-list-to-palette-image (make-color-list (rgba 1.0 0.0 0.0 1.0) (rgba 0.0 0.0 1.0 1.0)))")
        assertEquals(listOf(Color.RED, Color.BLUE), pixels(palette).toList())
    }
}
