package com.bravotec.cymevia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.effects2.DeferredAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Open a video: the video picker, the picked document's handler and the job that takes the video's first second of frames. */
class OpenVideoTest : ActivityTestBase() {
    @Test
    fun thePickedVideosFirstFramesReachTheListener() {
        val activity = buildActivity().create().start().resume().get()
        val vm = activity.viewModel
        val frames = LinkedBlockingQueue<Any?>()
        val listener = object : functions.Evaluator {
            override fun invoke(p1: Any?): Any? = frames.put(p1)
        }
        // The picker's action (kind 11 runs the picker of perform's default kind); nothing in the tree builds it yet.
        DeferredAction(vm.editor, activity, listener, 11).call()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        assertEquals("video/*", request.type)
        // A small video file of two frames in a second; Robolectric's media retriever decodes nothing, so they are registered with it.
        val file = File(activity.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "2")
        for ((timeUs, colour) in listOf(0L to Color.GREEN, 500_000L to Color.BLUE)) {
            ShadowMediaMetadataRetriever.addFrame(file.path, timeUs, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) })
        }
        val video = Uri.fromFile(file)
        // The picker's answer, through the launcher's own result callback.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(video))
        assertEquals(video, vm.editor.pendingDialog.value)
        // The first second's frames, in order, reach the listener.
        for (colour in listOf(Color.GREEN, Color.BLUE)) assertEquals(colour, (frames.poll(30, TimeUnit.SECONDS) as Bitmap).getPixel(5, 5))
    }
}
