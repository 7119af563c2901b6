package com.bravotec.cymevia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.activity.result.ActivityResult
import app.actions.PickResultHandler
import app.effects2.DeferredAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Open a video: the video picker, the picked document's handler and the job that takes the video's first frames. */
@RunWith(RobolectricTestRunner::class)
class OpenVideoTest {
    /** As in EditingActionsTest: nothing of this test stays on the main looper for Robolectric to drop. */
    @After
    fun runWhatIsLeftOnTheMainLooper() = ShadowLooper.idleMainLooper()

    @Test
    fun thePickedVideosFirstFramesReachTheListener() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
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
        // A small video file; Robolectric's media retriever decodes nothing, so its first frame is registered with it.
        val video = Uri.fromFile(File(activity.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) })
        val first = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        ShadowMediaMetadataRetriever.addFrame(activity, video, 0L, first)
        // The picker's answer as the launcher's result callback of the first commit gets it.
        PickResultHandler(activity, 0).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().setData(video)))
        assertEquals(video, vm.editor.pendingDialog.value)
        assertEquals(Color.GREEN, (frames.poll(30, TimeUnit.SECONDS) as Bitmap).getPixel(5, 5))
    }
}
