package com.bravotec.cymevia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Pictures in: handed in by the launching intent, picked through the load-image action, or looked at in the gallery. */
class LoadImageTest : ActivityTestBase() {
    @Test
    fun theLaunchingIntentsImageIsTheProgramsSource() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/Pictures/cat.png"))
        val vm = buildActivity(intent).create().start().resume().get().viewModel
        assertTrue(vm.session.stableExpr.node.toString().contains("load-image"))
        assertTrue(vm.session.stableExpr.node.toString().contains("file:///sdcard/Pictures/cat.png"))
    }

    @Test
    fun thePickedImageIsLoadedOnReturnToTheEditor() {
        val controller = buildActivity().create().start().resume()
        val activity = controller.get()
        activity.viewModel.editor.onLoadImage.value()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        controller.pause()
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        controller.resume()
        assertTrue(activity.viewModel.session.stableExpr.node.toString().contains(picked.toString()))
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
