package com.bravotec.cymevia

import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import parser.parseProgram

/** The editor's actions that MainActivity's start wires to the engine: render, preview, stop, restart and a new resolution. */
class JobCoverageTest : ActivityTestBase() {
    private val activity by lazy { buildActivity().create().start().resume().get() }
    private val vm by lazy { activity.viewModel }

    @Test
    fun renderAndPreviewEvaluateTheProgramForTheEditorsPickers() {
        vm.session.execute(parseProgram("(pixel-sort :source (flat :color (rgba 1.0 0.0 0.0 1.0)))"))
        for (action in listOf(vm.editor.onRender, vm.editor.onPreview)) {
            vm.editor.pickerMap.value = null
            action.value()
            assertTrue((vm.editor.pickerMap.value as Map<*, *>).isNotEmpty())
        }
    }

    /** Stop, restart and a new resolution each end the evaluations under way on the engine's pipeline. */
    @Test
    fun stopRestartAndANewResolutionEndTheEvaluationsUnderWay() {
        for (action in listOf(vm.editor.onStopRender, vm.editor.onRestartRender, vm.editor.onResolutionChange)) {
            val evaluation: Job = activity.engineModel.pipeline.scope.launch { awaitCancellation() }
            action.value()
            assertTrue(evaluation.isCancelled)
        }
    }
}
