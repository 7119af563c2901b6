package com.bravotec.cymevia

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.actions.ActivityContentLambda
import app.effects2.CreateVideoRequest
import app.effects2.ExportTarget
import app.effects2.PanelMode
import app.effects2.SaveImageRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Export: saving puts up the export dialog's request for the current program (the dialog's save and share:
 * SaveDialogTest); a video is asked for from the bookmarks.
 */
class ExportTest : ActivityTestBase() {
    private fun start(): MainViewModel = buildActivity().create().start().resume().get().viewModel

    @Test
    fun saveLocalAsksToSaveTheProgramUnderPictures() {
        val vm = start()
        val program = parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))")
        vm.session.execute(program)
        vm.editor.onSaveLocal.value()
        val request = vm.editor.touchPoint.value as SaveImageRequest
        assertEquals(program.expr.toString(), request.expr.toString())
        assertEquals(ExportTarget.SaveLocal, request.outputDestination)
        assertTrue(request.file.path.startsWith("Pictures/CymeVia/cymevia_"))
    }

    @Test
    fun exportVideoAsksForAVideoThroughTheBookmarkedPrograms() {
        val vm = start()
        // A bookmark taken in Menu mode is no key frame.
        vm.session.execute(parseProgram("(flat :color (rgba 0.0 1.0 0.0 1.0))"))
        vm.editor.onBookmark.value()
        val programs = listOf("(flat :color (rgba 1.0 0.0 0.0 1.0))", "(flat :color (rgba 0.0 0.0 1.0 1.0))")
        for (program in programs) {
            vm.session.execute(parseProgram(program))
            // Bookmarks taken while editing are the video's key frames.
            vm.editor.menuMode.value = PanelMode.Edit
            vm.editor.onBookmark.value()
        }
        vm.editor.onExportVideo.value()
        val request = vm.editor.gestureState.value as CreateVideoRequest
        assertEquals(programs.map { parseProgram(it).expr.toString() }, request.keyframes.map { it.toString() })
        assertTrue(request.file.name.startsWith("fxstudio_"))
    }
}

/** What [save] writes to the MediaStore's first new picture, with writing allowed as ActivityDialogs hands it to the editor. */
fun writtenToTheMediaStore(activity: MainActivity, save: () -> Unit): ByteArrayOutputStream {
    shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    activity.viewModel.editor.permissionRequester.value = ActivityContentLambda(activity, 1)
    val closed = CountDownLatch(1)
    val written = object : ByteArrayOutputStream() {
        override fun close() = closed.countDown()
    }
    shadowOf(activity.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written)
    save()
    assertTrue(closed.await(30, TimeUnit.SECONDS))
    return written
}
