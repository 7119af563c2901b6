package com.bravotec.cymevia

import android.os.Looper
import app.colorpicker.ChartUtils
import compose.runtime.internal.ApplierImpl
import compose.runtime.internal.x_2
import node.LayoutNode
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import parser.parseProgram
import ui.AbstractModifier

/** First-commit parts that the started editor now starts, registers or hands on. */
@RunWith(RobolectricTestRunner::class)
class WiredPartsTest {
    /** As in EditingActionsTest: nothing of this test stays on the main looper for Robolectric to drop. */
    @After
    fun runWhatIsLeftOnTheMainLooper() = ShadowLooper.idleMainLooper()

    private fun start(): MainViewModel {
        val vm = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModel
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        return vm
    }

    /** Composes the content on a stand-in composer and clicks the control that shows the icon or text [label]. */
    private fun click(label: String, content: (x_2) -> Unit) {
        val composer = x_2()
        content(composer)
        fun shows(node: LayoutNode): Boolean = node.text == label ||
            ((node.modifier as? AbstractModifier)?.elements() ?: listOf()).any { it.kind == "icon" && it.values[1] == label } ||
            node.children.any { shows(it as LayoutNode) }
        fun find(node: LayoutNode): Function0<*>? {
            val click = (node.modifier as? AbstractModifier)?.elements()?.firstOrNull { it.kind == "clickable" }
            if (click != null && shows(node)) return click.values[0] as Function0<*>
            return node.children.firstNotNullOfOrNull { find(it as LayoutNode) }
        }
        find((composer.applier as ApplierImpl).root)!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theToolsRowsEraserPutsTheEraserOnTheProgram() {
        val vm = start()
        click("eraser") { ChartUtils.EffectsPanel(vm.editor, 300f, true, vm.session.groups, it, 0) }
        // The effect is applied off the main thread.
        repeat(100) { if (!vm.session.stableExpr.node.toString().startsWith("(eraser")) Thread.sleep(50) }
        val program = vm.session.stableExpr.node.toString()
        assertTrue(program, program.startsWith("(eraser") && program.contains("rgba 1.0 0.0 0.0 1.0"))
    }
}
