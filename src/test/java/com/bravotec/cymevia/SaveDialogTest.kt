package com.bravotec.cymevia

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.actions.ActivityContentLambda
import app.effects2.SaveImageRequest
import compose.runtime.internal.ApplierImpl
import e0.x_2
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import parser.parseProgram
import ui.AbstractModifier
import java.io.File
import java.time.Duration

/**
 * The save dialog (StyleOptions.SaveImageDialog), which the started editor screen composes after its navigation host:
 * the editor's Save or Share puts it up, its Cancel closes it, and its export button saves the picture.
 */
class SaveDialogTest : ActivityTestBase() {
    private fun nodes(node: LayoutNode): Sequence<LayoutNode> = sequenceOf(node) + node.children.asSequence().flatMap { nodes(it as LayoutNode) }

    private fun shows(content: x_2, text: String) = nodes((content.applier as ApplierImpl).root).any { it.text == text }

    /** The click of the button whose text is [label], once the editor shows it (null if it does not within 30 s). */
    private fun button(content: x_2, label: String): Function0<*>? {
        fun click() = nodes((content.applier as ApplierImpl).root).filter { it.text == label }.firstNotNullOfOrNull { node ->
            (node.modifier as? AbstractModifier)?.elements()?.firstOrNull { it.kind == "clickable" }?.values?.get(0) as Function0<*>?
        }
        waitUntil { ShadowLooper.idleMainLooper(); click() != null }
        return click()
    }

    /** The started editor with a red 64x48 picture loaded, and the stand-in composer of its screen. */
    private fun startWithAPicture(): Pair<MainActivity, x_2> {
        val (activity, content) = startShowingMainScreen()
        val file = File(activity.cacheDir, "red.png")
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.viewModel.session.execute(parseProgram("(load-image \"${Uri.fromFile(file)}\")"))
        return activity to content
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theEditorsSaveShowsTheDialogWhoseCancelClosesItAndWhoseSaveWritesThePicture() {
        val (activity, content) = startWithAPicture()
        val editor = activity.viewModel.editor
        assertFalse(shows(content, "Save image"))
        editor.onSaveLocal.value()
        assertTrue(button(content, "Save to File") != null && shows(content, "Save image"))
        button(content, "Cancel")!!.invoke()
        ShadowLooper.idleMainLooper()
        assertFalse(shows(content, "Save image"))
        editor.onSaveLocal.value()
        val save = button(content, "Save to File")!!
        val name = (editor.touchPoint.value as SaveImageRequest).file.name
        val written = writtenToTheMediaStore(activity) { save.invoke() }
        assertEquals(name, shadowOf(activity.contentResolver).insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        val saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        assertEquals(64 to 48, saved.width to saved.height)
        ShadowLooper.idleMainLooper()
        assertFalse(shows(content, "Save image"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDialogsShareHandsTheWrittenPictureToTheShareSheet() {
        val (activity, content) = startWithAPicture()
        activity.viewModel.editor.onShare.value()
        val share = button(content, "Share")!!
        assertTrue(shows(content, "Share image"))
        val written = writtenToTheMediaStore(activity) { share.invoke() }.toByteArray()
        var chooser: Intent? = null
        assertTrue(waitUntil { chooser = shadowOf(activity).nextStartedActivity; chooser != null })
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"),
            send.action to send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // The share sheet is told the type of the picture written: the settings' default format, JPEG (its bytes start FF D8).
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), written.take(2))
        assertEquals("image/jpeg", send.type)
    }

    /**
     * A program that fails to evaluate (an unknown effect) shows no error in the editor; the first commit shows it when
     * the picture is saved. The dialog's size lookup (the editor's evaluator) raises nothing off the main thread, where
     * an exception ends the app, and its save shows the error.
     */
    @Test
    fun aProgramThatFailsShowsItsErrorWhenSavedAndTheDialogRaisesNothing() {
        val (activity, content) = startShowingMainScreen()
        val escaped = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(escaped) { escaped += e } }
        try {
            activity.viewModel.session.execute(parseProgram("(no-such-effect :color (rgba 1.0 0.0 0.0 1.0))"))
            activity.viewModel.editor.onSaveLocal.value()
            val save = button(content, "Save to File")!!
            shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            activity.viewModel.editor.permissionRequester.value = ActivityContentLambda(activity, 1)
            save.invoke()
            assertTrue(waitUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                "Error: There was an error saving the image: java.lang.Exception: Variable no-such-effect not found!" in (content.applier as ApplierImpl).root.texts()
            })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(listOf<Throwable>(), synchronized(escaped) { escaped.toList() })
    }
}
