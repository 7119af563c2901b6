package com.bravotec.cymevia

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Pictures in: handed in by the launching intent, picked through the load-image action, or looked at in the gallery. */
class LoadImageTest : ActivityTestBase() {
    /** The launching intent's picture, as its data or as a shared stream; a quote in its name is percent-encoded in the program. */
    @Test
    fun theLaunchingIntentsImageIsTheProgramsSource() {
        val picture = Uri.parse("file:///sdcard/Pictures/\"cat\".png")
        for (intent in listOf(Intent(Intent.ACTION_VIEW, picture), Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, picture))) {
            val vm = buildActivity(intent).create().start().resume().get().viewModel
            assertTrue(vm.session.stableExpr.node.toString().contains("(load-image \"file:///sdcard/Pictures/%22cat%22.png\""))
        }
    }

    /** A picture shared to the running editor (a new intent's stream) is loaded when the editor resumes. */
    @Test
    fun anImageSharedToTheRunningEditorIsLoadedAtItsResume() {
        val controller = buildActivity().create().start().resume()
        val shared = Uri.parse("file:///sdcard/Pictures/dog.png")
        controller.newIntent(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, shared)).pause().resume()
        assertTrue(controller.get().viewModel.session.stableExpr.node.toString().contains("(load-image \"$shared\""))
    }

    /** The media provider's part for the picked document: its type. */
    class PickedImageProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun thePickedImageIsLoadedOnReturnToTheEditor() {
        // Shown (setup), the activity's dialogs compose and hand the editor its permission requester.
        val activity = buildActivity().setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(PickedImageProvider::class.java, "media")
        activity.viewModel.editor.onLoadImage.value()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertTrue(activity.viewModel.session.stableExpr.node.toString().contains("(load-image \"$picked\""))
    }

    @Test
    fun openGalleryShowsTheDevicesPictures() {
        val activity = buildActivity().create().start().resume().get()
        activity.viewModel.editor.onOpenGallery.value()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started.data)
    }
}
