package com.bravotec.cymevia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import app.dispatch.LambdaDispatcher
import app.effect4.ContextActionLambda
import bus.Alert
import app.preferences2.PrefKeys
import app.preferences2.RenderStats
import app.storage.DocumentStore
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import parser.parseProgram
import java.io.File

/** What the editor keeps and reads back, checked from the started editor. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersistenceReviewTest : ActivityTestBase() {
    /** A confirmed edit that no sync has written yet reaches the usage store when the editor stops (MainActivity.onStop's last sync). */
    @Test
    fun aConfirmedEditIsWrittenToTheUsageStoreWhenTheEditorStops() {
        val controller = buildActivity().setup()
        val vm = controller.get().viewModel
        @Suppress("UNCHECKED_CAST")
        val store = vm.editor.usageTracker.dataStore as DataStore<Preferences>
        @Suppress("UNCHECKED_CAST")
        val confirmed = PrefKeys.confirmedCountKey as Preferences.Key<Int>
        // Once the counters hold the store's 5, the start's own writes have landed.
        runBlocking { store.edit { it[confirmed] = 5 } }
        waitUntil { (vm.editor.usageTracker.sessionManager.renderStats as RenderStats).getConfirmedCount2() == 5 }
        vm.confirm()
        controller.pause().stop()
        assertTrue(waitUntil { runBlocking { store.data.first()[confirmed] } == 6 })
    }

    /** The editor started again after a stop reads its saves back anew (onStart): each custom effect is listed once. */
    @Test
    fun aCustomEffectIsListedOnceWhenTheStoppedEditorIsStartedAgain() {
        val controller = buildActivity().create().start().resume()
        val vm = controller.get().viewModel
        awaitStartReads(vm)
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        vm.editor.onSaveEffect.value()
        waitUntil { DocumentStore.store.scope.coroutineContext.job.children.none() }
        controller.pause().stop().restart().resume()
        awaitStartReads(vm)
        assertEquals(1, vm.session.customGroup.size)
    }

    /**
     * The action bar's save (ContextActionLambda 3, as ColorPickerScreen makes it) writes the program as a LabCode
     * picture to the MediaStore once writing is allowed (ModelActions 11, LambdaDispatcher 20, TaskLambda 13); the
     * picked picture's answer (LambdaDispatcher 19: ImageLoadCoroutine) makes its program, with its image, the program again;
     * a picture that holds none makes none.
     */
    @Test
    fun aProgramSavedAsALabCodeOpensAsTheSameProgram() {
        val activity = buildActivity().create().start().resume().get()
        val vm = activity.viewModel
        val picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val file = File(activity.cacheDir, "picture.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        vm.session.execute(parseProgram("(load-image \"${Uri.fromFile(file)}\")"))
        val written = writtenToTheMediaStore(activity) { ContextActionLambda(vm.editor, activity, 3).invoke() }
        val entry = shadowOf(activity.contentResolver).insertStatements.single().contentValues
        assertTrue(entry.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("labcode_\\d+\\.png")))

        val code = File(activity.cacheDir, "code.png").apply { writeBytes(written.toByteArray()) }
        vm.session.execute(parseProgram("(flat :color (rgba 0.0 0.0 1.0 1.0))"))
        val source = Regex("\\(load-image \"(file:[^\"]*labcode_source[^\"]*)\" \\)")
        // With the log on, the reader tells of the magic number and the check value that it read (LogEvent 0, DebugMessages 5).
        withTheLogOn(activity) {
            LambdaDispatcher(vm, 19, activity).invoke(Uri.fromFile(code), null)
            assertTrue(waitUntil { source.matches(vm.session.stableExpr.node.toString()) })
            val logged = ShadowLog.getLogsForTag("LabCode").map { it.msg }
            assertTrue("Got magic number!" in logged && "Got carriage return: 13" in logged)
        }
        val image = BitmapFactory.decodeFile(Uri.parse(source.find(vm.session.stableExpr.node.toString())!!.groupValues[1]).path)
        assertEquals(Color.RED, image.getPixel(image.width / 2, image.height / 2))
        assertEquals(64f / 48, image.width.toFloat() / image.height, 0.05f)

        // A picture that holds no program opens none: the program stays, and the user is told.
        val program = vm.session.stableExpr.node.toString()
        LambdaDispatcher(vm, 19, activity).invoke(Uri.fromFile(file), null)
        assertTrue(waitUntil {
            ShadowLooper.idleMainLooper()
            vm.editor.redoStack.any { (it as Alert).message == "Error: There was a problem while opening the LabCode: Could not decode image" }
        })
        assertEquals(program, vm.session.stableExpr.node.toString())
    }
}
