package com.bravotec.cymevia

import app.effects2.CreateVideoRequest
import app.effects2.ExportTarget
import app.effects2.PanelMode
import app.effects2.SaveImageRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import parser.parseProgram

/** Export: saving puts up the export dialog's request for the current program; a video is asked for from the bookmarks. */
@RunWith(RobolectricTestRunner::class)
class ExportTest {
    private fun start(): MainViewModel = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get().viewModel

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
