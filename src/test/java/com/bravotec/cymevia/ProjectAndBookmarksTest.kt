package com.bravotec.cymevia

import app.storage.DocumentStore
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import parser.parseProgram
import java.io.File

/** What the editor keeps on storage: the saved project, bookmarks (read back at the next start) and saved effects. */
class ProjectAndBookmarksTest : ActivityTestBase() {
    private val red = "(flat :color (rgba 1.0 0.0 0.0 1.0))"

    /** A started editor, once it has read back the saves it found (onStart: loadEffects clears the custom effects first; the
     *  session's selection collector stays on its scope). */
    private fun start(): MainActivity = buildActivity().create().start().resume().get().also {
        waitUntil { it.viewModel.session.scope.coroutineContext.job.children.count() <= 1 && DocumentStore.store.scope.coroutineContext.job.children.none() }
    }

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
    fun aBookmarkIsSavedAndReadBackAtTheNextStart() {
        val first = start()
        first.viewModel.session.execute(parseProgram(red))
        first.viewModel.editor.onBookmark.value()
        assertEquals(1, first.viewModel.session.expressionRegistry.items.size)
        assertEquals(1, saves(first, "bookmarks").size)
        val next = start().viewModel.session
        waitUntil { next.expressionRegistry.items.isNotEmpty() }
        assertEquals(first.viewModel.session.expressionRegistry.items.map { it.toString() },
            next.expressionRegistry.items.map { it.toString() })
    }

    @Test
    fun aSavedEffectIsAddedToTheCustomEffectsAndReadBackAtTheNextStart() {
        val activity = start()
        val session = activity.viewModel.session
        session.execute(parseProgram(red))
        val custom = session.customGroup.size
        activity.viewModel.editor.onSaveEffect.value()
        assertEquals(custom + 1, session.customGroup.size)
        assertTrue(saves(activity, "custom_effects").single().readText().contains("rgba"))
        val next = start().viewModel.session
        waitUntil { next.customGroup.isNotEmpty() }
        assertEquals(session.customGroup.map { it.effectName }, next.customGroup.map { it.effectName })
    }
}
