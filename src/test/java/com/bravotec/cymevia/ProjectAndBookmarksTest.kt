package com.bravotec.cymevia

import android.os.Looper
import app.storage.DocumentStore
import compose.runtime.internal.ApplierImpl
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram
import ui.AbstractModifier
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** What the editor keeps on storage: the saved project (bookmarks and saved effects, read back at the next start: RestartReviewTest). */
class ProjectAndBookmarksTest : ActivityTestBase() {
    private val red = "(flat :color (rgba 1.0 0.0 0.0 1.0))"

    /** A started editor, once it has read back the saves it found. */
    private fun start(): MainActivity = buildActivity().create().start().resume().get().also { awaitStartReads(it.viewModel) }

    /** The saves of one kind, once the storage's writer has finished them. */
    private fun saves(activity: MainActivity, kind: String): List<File> {
        var files: Array<File>? = null
        waitUntil {
            files = File(activity.filesDir, kind).listFiles { f -> f.name.endsWith(".save") && f.length() > 0 }
            !files.isNullOrEmpty()
        }
        return files?.toList() ?: emptyList()
    }

    /** Two saves asked while the storage is still busy with an earlier write: each holds the program of its own command. */
    @Test
    fun saveProjectWritesTheProgram() {
        val activity = start()
        val programs = listOf(red, "(flat :color (rgba 0.0 0.0 1.0 1.0))")
        val busy = CountDownLatch(1)
        DocumentStore.store.scope.launch { busy.await() }
        for (program in programs) {
            activity.viewModel.session.execute(parseProgram(program))
            activity.viewModel.editor.onSaveProject.value()
            // A project is named by the time in milliseconds.
            Thread.sleep(2)
        }
        busy.countDown()
        waitUntil { DocumentStore.store.scope.coroutineContext.job.children.none() }
        assertEquals(programs.map { parseProgram(it).expr.toString() }, saves(activity, "projects").sortedBy { it.name }.map { it.readText() })
    }

    @Test
    fun aProgramBookmarkedTwiceIsKeptOnce() {
        val vm = start().viewModel
        vm.session.execute(parseProgram(red))
        repeat(2) { vm.editor.onBookmark.value() }
        assertEquals(1, vm.session.expressionRegistry.items.size)
    }

    /** The bookmarks screen's header (n6.b_2.j, the bookmarks view) deletes every listed bookmark (ItemListUpdater 0). */
    @Test
    fun theBookmarksScreensDeleteAllTakesOutEveryBookmark() {
        val (activity, content) = startShowingMainScreen()
        val vm = activity.viewModel
        for (program in listOf(red, "(flat :color (rgba 0.0 0.0 1.0 1.0))")) {
            vm.session.execute(parseProgram(program))
            vm.editor.onBookmark.value()
        }
        vm.editor.navController!!.navigate("bookmarks")
        fun deleteAll(node: LayoutNode): Function0<*>? = (node.modifier as? AbstractModifier)?.elements()
            ?.firstOrNull { it.kind == "clickable" && "Delete 2 Bookmarks" in node.texts() }?.values?.get(0) as Function0<*>?
            ?: node.children.firstNotNullOfOrNull { deleteAll(it as LayoutNode) }
        val root = (content.applier as ApplierImpl).root
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); deleteAll(root) != null }
        deleteAll(root)!!.invoke()
        assertTrue(vm.session.expressionRegistry.items.isEmpty())
    }
}
