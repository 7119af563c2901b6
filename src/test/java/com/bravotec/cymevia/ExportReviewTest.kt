package com.bravotec.cymevia

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.actions.ActivityContentLambda
import app.effect4.SaveExportAction
import app.effects2.SaveImageRequest
import bus.Alert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import parser.parseProgram
import java.io.File

/** The export's review: what the save writes and what the user is told, through the started program. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExportReviewTest : ActivityTestBase() {
    private val activity by lazy { buildActivity().create().start().resume().get() }

    /**
     * Runs the program, puts up the save's request as the editor's Save does and runs the dialog's save, with the
     * storage request answered as given; the notices the user is shown then.
     */
    private fun save(program: String, answer: Int): List<String> {
        val vm = activity.viewModel
        vm.session.execute(parseProgram(program))
        vm.editor.onSaveLocal.value()
        vm.editor.permissionRequester.value = ActivityContentLambda(activity, 1)
        SaveExportAction(vm.editor, activity).invoke()
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(answer))
        assertTrue(waitUntil { ShadowLooper.idleMainLooper(); vm.editor.redoStack.isNotEmpty() })
        return vm.editor.redoStack.map { (it as Alert).message }
    }

    /**
     * From Android 13 the system refuses this app's (target 34) request for WRITE_EXTERNAL_STORAGE without asking, and
     * from Android 10 a MediaStore item needs none: the save still writes the picture and says where.
     */
    @Test
    fun theSaveWritesThePictureWhenTheStorageRequestIsRefused() {
        val file = File(activity.cacheDir, "picture.png")
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val notices = save("(load-image \"${Uri.fromFile(file)}\")", PackageManager.PERMISSION_DENIED)
        assertEquals(listOf("Image saved to " + (activity.viewModel.editor.touchPoint.value as SaveImageRequest).file), notices)
    }
}
