package com.bravotec.cymevia

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import app.actions.ModelActions
import app.effects2.CreateVideoRequest
import app.effects2.PanelMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.annotation.GraphicsMode
import parser.parseProgram
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoTest {
    @Test
    fun theVideoIsEncodedFromTheBookmarkedPrograms() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        val vm = activity.viewModel
        val picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val file = File(activity.cacheDir, "picture.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val source = "(load-image \"${Uri.fromFile(file)}\")"
        for (x2 in listOf("0.5", "1.0")) {
            vm.session.execute(parseProgram("(crop-and-resize-rel :source $source :x1 0.0 :x2 $x2 :y1 0.0 :y2 1.0)"))
            vm.editor.menuMode.value = PanelMode.Edit
            vm.editor.onBookmark.value()
        }
        vm.editor.onExportVideo.value()
        // Half a second of small frames, as the screen's sliders set them.
        val request = CreateVideoRequest.copy(vm.editor.gestureState.value as CreateVideoRequest, null, null, 64 * 48, 0.5f, false, 0f, 0f, 999)
        vm.editor.gestureState.value = request
        // The device's encoder: here one that hands each frame's YUV planes on as they are.
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(1 shl 20, 1 shl 20) { input, output -> output.put(input) })
        val closed = CountDownLatch(1)
        val written = object : ByteArrayOutputStream() {
            override fun close() = closed.countDown()
        }
        shadowOf(activity.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"), written)
        ModelActions(vm, 19).G(activity)
        repeat(300) { if (vm.editor.isBusy.value != true && vm.editor.touchClient.value == null) Thread.sleep(100) }
        assertEquals(null, vm.editor.touchClient.value)
        assertTrue(closed.await(30, TimeUnit.SECONDS))
        // 15 frames; the first pixel's luma is the red picture's.
        println("VIDEO " + written.size() + " " + request + " " + written.toByteArray()[0])
        assertEquals(0, written.size() % 15)
        assertEquals(82, written.toByteArray()[0].toInt())
    }
}
