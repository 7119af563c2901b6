package com.bravotec.cymevia

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.effects2.CreateVideoRequest
import app.effects2.PanelMode
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaCodec
import parser.parseProgram
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The video jobs' review: the video made of the bookmarks, as the video screens make it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoReviewTest : ActivityTestBase() {
    private val activity = buildActivity().setup().get()
    private val vm = activity.viewModel
    private val closed = CountDownLatch(1)
    private val written = object : ByteArrayOutputStream() {
        override fun close() = closed.countDown()
    }

    /** Bookmarks the picture's left half, then its right half, and starts their video of [seconds] at 64x48 pixels. */
    private fun startVideo(picture: Bitmap, seconds: Float, loopBack: Boolean = false,
                           start: () -> Unit = { (vm.editor.maskMode.value as (Any?) -> Any?)(activity) }) {
        val file = File(activity.cacheDir, "picture.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        for (x1 in listOf(0.0, 0.5)) {
            vm.session.execute(parseProgram("(crop-and-resize-rel :source (load-image \"${Uri.fromFile(file)}\") :x1 $x1 :x2 ${x1 + 0.5} :y1 0.0 :y2 1.0)"))
            vm.editor.menuMode.value = PanelMode.Edit
            vm.editor.onBookmark.value()
        }
        vm.editor.onExportVideo.value()
        vm.editor.gestureState.value = CreateVideoRequest.copy(vm.editor.gestureState.value as CreateVideoRequest, null, null, 64 * 48, seconds, loopBack, 0f, 0f, 935)
        // The device's encoder: here one that hands each frame's YUV planes on as they are.
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(1 shl 20, 1 shl 20) { input, output -> output.put(input) })
        shadowOf(activity.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"), written)
        // The video-compute screen's start.
        start()
    }

    /** A picture whose red grows by 4 a column. */
    private fun ramp() = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply {
        for (x in 0 until 64) for (y in 0 until 48) setPixel(x, y, Color.rgb(x * 4, 0, 0))
    }

    /** The left pixel's luma in each frame of 32x48 that the video holds. */
    private fun frameLumas(): List<Int> {
        assertTrue(closed.await(30, TimeUnit.SECONDS))
        val frames = written.toByteArray()
        val frameBytes = 32 * 48 * 3 / 2
        return (0 until frames.size / frameBytes).map { frames[it * frameBytes].toInt() and 0xff }
    }

    @Test
    fun theVideoGoesFromTheFirstBookmarkToTheLast() {
        startVideo(ramp(), 0.2f)
        val lumas = frameLumas()
        // Six frames (0.2 s at 30 a second).
        assertEquals(6, lumas.size)
        // The first frame's left pixel is the first bookmark's (red 0: luma 16), the last frame's the last bookmark's (red 128: luma 49).
        assertEquals(16, lumas.first())
        assertEquals(49, lumas.last())
    }

    @Test
    fun aLoopBackVideoGoesBackToTheFirstBookmark() {
        startVideo(ramp(), 0.2f, loopBack = true)
        val lumas = frameLumas()
        // It moves towards the last bookmark (red 128: luma 49) and ends on the first one again (red 0: luma 16).
        assertTrue(lumas[lumas.size / 2] > 16)
        assertEquals(16, lumas.last())
    }

    @Test
    fun aCancelledVideoStopsWithoutAnEncodingErrorAndShowsTheRequestAgain() {
        val navigation = vm.editor.navController!!
        startVideo(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), 5f) { navigation.navigate("video"); navigation.navigate("video-compute") }
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (vm.editor.zoom.value as Float) > 0.1f }
        // The video-compute screen's Cancel goes back, which cancels the job (NavigationListener).
        val job = vm.editor.focusedNode.value as Job
        navigation.popBackStack()
        assertTrue(waitUntil { job.isCompleted })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(vm.editor.touchClient.value)
        assertEquals(0, written.size())
        assertEquals("video", navigation.currentDestination?.route)
        assertTrue(vm.editor.gestureState.value is CreateVideoRequest)
    }

    @Test
    fun theVideoComputeScreenGoesBackToTheEditorOnceTheVideoIsMade() {
        val navigation = vm.editor.navController!!
        startVideo(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), 0.2f) { navigation.navigate("video-compute") }
        // The job says that the video is made off the main thread (isBusy): the screen hands it on and shows the editor.
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); navigation.currentDestination?.route == "main" })
        assertEquals(0L, closed.count)
        assertNull(vm.editor.gestureState.value)
    }
}
