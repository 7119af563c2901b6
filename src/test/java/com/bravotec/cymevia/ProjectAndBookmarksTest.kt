package com.bravotec.cymevia

import org.junit.Assert.assertEquals
import org.junit.Test
import parser.parseProgram
import java.io.File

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

    @Test
    fun saveProjectWritesTheProgram() {
        val activity = start()
        activity.viewModel.session.execute(parseProgram(red))
        activity.viewModel.editor.onSaveProject.value()
        val saved = saves(activity, "projects")
        assertEquals(1, saved.size)
        assertEquals(parseProgram(red).expr.toString(), saved[0].readText())
    }

    @Test
    fun aProgramBookmarkedTwiceIsKeptOnce() {
        val vm = start().viewModel
        vm.session.execute(parseProgram(red))
        repeat(2) { vm.editor.onBookmark.value() }
        assertEquals(1, vm.session.expressionRegistry.items.size)
    }
}
