package com.bravotec.cymevia

import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import app.actions.PickerCallbacks
import app.effects2.Bookmark
import app.effects2.EffectModel
import app.storage.DocumentStore
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import app.effects2.ImageSavedMessage
import bus.Alert
import bus.ErrorEvent
import compose.runtime.internal.ApplierImpl
import core.AppRegistry
import e0.x_2
import kotlinx.coroutines.job
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import parser.parseProgram
import ui.AbstractModifier
import java.io.File

/** The message bus: what the engine and the model post reaches the resumed editor as an alert. */
class NoticesTest : ActivityTestBase() {
    @Test
    fun anErrorPostedOnTheBusIsShownAsAnAlert() {
        val vm = buildActivity().create().start().resume().get().viewModel
        AppRegistry.messageBus.post(ErrorEvent("disk full"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Error: disk full"), vm.editor.redoStack.map { (it as Alert).message })
    }

    /** A save that the storage can't read (a custom effect's or a bookmark's file that is a folder) is reported by the model as an alert. */
    @Test
    fun aSaveThatCannotBeReadIsShownAsAnAlert() {
        val kinds = listOf("custom_effects", "bookmarks")
        for (kind in kinds) {
            File(RuntimeEnvironment.getApplication().filesDir, "$kind/broken.save").mkdirs()
            // A write cut short leaves its .save.tmp, which is no save (were it one, it would be read before broken.save).
            File(RuntimeEnvironment.getApplication().filesDir, "$kind/a.save.tmp").writeText("")
        }
        val vm = buildActivity().create().start().resume().get().viewModel
        for (kind in kinds) assertTrue(kind, waitUntil {
            ShadowLooper.idleMainLooper()
            vm.editor.redoStack.any { (it as Alert).message.startsWith("Error: Error while loading $kind: ") }
        })
        assertEquals(2, vm.editor.redoStack.size)
    }

    /** A bookmark that the storage can't write (its folder is a file) is reported as an alert. */
    @Test
    fun aBookmarkThatCannotBeSavedIsShownAsAnAlert() {
        File(RuntimeEnvironment.getApplication().filesDir, "bookmarks").writeText("")
        val vm = buildActivity().create().start().resume().get().viewModel
        vm.editor.onBookmark.value()
        assertTrue(waitUntil {
            ShadowLooper.idleMainLooper()
            vm.editor.redoStack.any { (it as Alert).message.startsWith("Error: Error while saving bookmarks: ") }
        })
    }

    /** A bookmark whose written save can't take the old one's place (a folder holds its name) is reported as an alert. */
    @Test
    fun aBookmarkWhoseSaveCannotReplaceTheOldOneIsShownAsAnAlert() {
        val vm = buildActivity().create().start().resume().get().viewModel
        awaitStartReads(vm)
        File(RuntimeEnvironment.getApplication().filesDir, "bookmarks/42.save/part").apply { parentFile!!.mkdirs() }.writeText("")
        EffectModel.saveBookmark(Bookmark(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))").expr, "red", 42L))
        waitUntil { DocumentStore.store.scope.coroutineContext.job.children.none() }
        ShadowLooper.idleMainLooper()
        assertTrue(vm.editor.redoStack.any { (it as Alert).message.startsWith("Error: Error while saving bookmarks: ") })
    }

    /** A bookmark deleted whose save can't be removed (a folder holds its name) is reported as an alert. */
    @Test
    fun aBookmarkWhoseSaveCannotBeRemovedIsShownAsAnAlert() {
        val vm = buildActivity().create().start().resume().get().viewModel
        awaitStartReads(vm)
        File(RuntimeEnvironment.getApplication().filesDir, "bookmarks/42.save/part").apply { parentFile!!.mkdirs() }.writeText("")
        // The bookmarks list's delete (PickerCallbacks 13)
        PickerCallbacks(vm.editor, 13).invoke(Bookmark(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))").expr, "red", 42L))
        waitUntil { DocumentStore.store.scope.coroutineContext.job.children.none() }
        ShadowLooper.idleMainLooper()
        assertTrue(vm.editor.redoStack.any { (it as Alert).message.startsWith("Error: Error while deleting bookmarks: ") })
    }

    /**
     * A message posted while the editor is stopped waits for its next resume, also after a resume that no stop came
     * before (a permission prompt over the editor pauses it only), whose delivery must not take the message meanwhile;
     * one still waiting when the editor stops is dropped with the stop.
     */
    @Test
    fun aMessagePostedWhileStoppedIsShownAtTheNextResume() {
        val controller = buildActivity().create().start().resume()
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        AppRegistry.messageBus.post(ErrorEvent("no network"))
        controller.pause().stop()
        AppRegistry.messageBus.post(ErrorEvent("disk full"))
        ShadowLooper.idleMainLooper()
        controller.start().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Error: disk full"), controller.get().viewModel.editor.redoStack.map { (it as Alert).message })
    }

    /** The shown editor puts each alert up as a snackbar, one after the other: a snackbar goes once its time is over. */
    @Test
    fun alertsShowAsSnackbarsOneAfterTheOther() {
        val (_, content) = startShowingMainScreen()
        for (text in listOf("disk full", "no network")) AppRegistry.messageBus.post(ErrorEvent(text))
        fun shown() = (content.applier as ApplierImpl).root.texts().filter { it.startsWith("Error: ") }
        assertTrue(waitUntil { ShadowLooper.idleMainLooper(); shown() == listOf("Error: disk full") })
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(waitUntil { ShadowLooper.idleMainLooper(); shown() == listOf("Error: no network") })
    }

    /** Show Memory puts its figures up as the shown editor's alert. */
    @Test
    fun showMemoryShowsItsFigures() {
        val (activity, content) = startShowingMainScreen()
        activity.viewModel.editor.onShowMemory.value()
        assertTrue(waitUntil { ShadowLooper.idleMainLooper(); (content.applier as ApplierImpl).root.texts().any { it.startsWith("Memory: ") } })
    }

    /** A saved picture's snackbar offers "Open gallery", which shows the picture in the device's viewer. */
    @Test
    fun theSavedPicturesSnackbarOpensItInTheGallery() {
        val (activity, content) = startShowingMainScreen()
        val picture = Uri.parse("content://media/external/images/media/3")
        AppRegistry.messageBus.post(ImageSavedMessage(picture, "Pictures/CymeVia/a.jpg"))
        // The click of the button whose label shows "Open gallery"
        fun button(node: LayoutNode): LayoutNode? = if (node.children.any { (it as LayoutNode).text == "Open gallery" }) node
            else node.children.firstNotNullOfOrNull { button(it as LayoutNode) }
        fun openGallery() = button((content.applier as ApplierImpl).root)?.let { node ->
            (node.modifier as AbstractModifier).elements().first { it.kind == "clickable" }.values[0] as () -> Any?
        }
        assertTrue(waitUntil { ShadowLooper.idleMainLooper(); openGallery() != null })
        openGallery()!!.invoke()
        assertTrue(waitUntil { ShadowLooper.idleMainLooper(); shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(picture, shadowOf(activity).nextStartedActivity.data)
    }

    /**
     * A purchase's failure (a message tagged IAP) is queued as a notice, which the resumed editor puts up in its dialog, a
     * window of its own beside the screen: OK dismisses it, and the next queued notice shows.
     */
    @Test
    fun purchaseNoticesShowInTheirDialogOneAfterTheOther() {
        val (activity, content) = startShowingMainScreen()
        for (text in listOf("card declined", "no network")) AppRegistry.messageBus.post(ErrorEvent(text, listOf("IAP")))
        val tables = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            .getTag(androidx.compose.ui.R.id.inspection_slot_table_set) as Set<CompositionData>
        fun groups(group: CompositionGroup): Sequence<CompositionGroup> = sequenceOf(group) + group.compositionGroups.asSequence().flatMap(::groups)
        // The roots of the stand-in windows that the real composition holds beside the screen's
        fun windows() = tables.flatMap { it.compositionGroups }.flatMap { groups(it) }.flatMap { it.data }
            .filterIsInstance<x_2>().filter { it !== content }.map { (it.applier as ApplierImpl).root }
        fun shown() = windows().flatMap { it.texts() }.filter { it.startsWith("The purchase could not be completed") }
        fun ok(node: LayoutNode): Function0<*>? = (node.modifier as? AbstractModifier)?.elements()
            ?.firstOrNull { it.kind == "clickable" && "OK" in node.texts() }?.values?.get(0) as Function0<*>?
            ?: node.children.firstNotNullOfOrNull { ok(it as LayoutNode) }
        assertTrue(waitUntil { ShadowLooper.idleMainLooper(); shown().singleOrNull()?.endsWith("Error: card declined") == true })
        ok(windows().single())!!.invoke()
        assertTrue(waitUntil { ShadowLooper.idleMainLooper(); shown().singleOrNull()?.endsWith("Error: no network") == true })
    }
}
