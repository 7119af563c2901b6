package com.bravotec.cymevia

import android.os.Looper
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.colorpicker.ChartUtils
import app.actions.AppScreensKt
import app.effects2.EffectGroup
import app.effects2.NodeKind
import app.effects2.PanelMode
import app.media.ModelContext
import compose.runtime.internal.ApplierImpl
import compose.runtime.internal.x_2
import expr.FunCall
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import activity.attachedActivity
import parser.parseProgram
import ui.AbstractModifier

/**
 * The editor's pickers as the started editor composes them: the random mode's buttons, the effect groups' list and the
 * top bar's bookmark button and main menu.
 */
class EffectPickersTest : ActivityTestBase() {
    private fun start(): MainViewModel {
        val vm = buildActivity().setup().get().viewModel
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        // The editor's pickers (which Edit mode shows) are ready once their flows have first values.
        waitUntil { shadowOf(Looper.getMainLooper()).idle(); vm.editor.currentPickersGroupedFlow != null }
        return vm
    }

    /** The texts and icon descriptions of a node and of the nodes under it. */
    private fun labels(node: LayoutNode): List<Any?> = listOf(node.text) +
        ((node.modifier as? AbstractModifier)?.elements()?.filter { it.kind == "icon" }?.map { it.values[1] } ?: listOf()) +
        node.children.flatMap { labels(it as LayoutNode) }

    /** Composes the content on a stand-in composer and clicks the control that shows the label. */
    private fun click(label: String, content: (x_2) -> Unit) {
        val composer = x_2()
        content(composer)
        fun find(node: LayoutNode): Function0<*>? {
            val click = (node.modifier as? AbstractModifier)?.elements()?.firstOrNull { it.kind == "clickable" }
            if (click != null && label in labels(node)) return click.values[0] as Function0<*>
            return node.children.firstNotNullOfOrNull { find(it as LayoutNode) }
        }
        find((composer.applier as ApplierImpl).root)!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theRandomModesEffectButtonPutsARandomEffectOnTheProgram() {
        val vm = start()
        vm.editor.menuMode.value = PanelMode.RandomMode
        val before = vm.session.currentExpr.node.toString()
        withTheLogOn(attachedActivity.get() as MainActivity) { click("Effect") { ChartUtils.EffectsScreen(vm.editor, it, 0) } }
        assertNotEquals(before, vm.session.currentExpr.node.toString())
        // The pick before is let go, and the log tells it (LogEvent 14).
        assertTrue(ShadowLog.getLogsForTag("Model").any { it.msg == "call to RandomEffect.getNewNode() - reset effect!" })
    }

    @Test
    fun theRandomModesParametersButtonChangesTheEffectsParametersInPlace() {
        val vm = start()
        vm.session.execute(parseProgram("(swirl (flat :color (rgba 1.0 0.0 0.0 1.0)) :intensity 2.0)"))
        vm.editor.menuMode.value = PanelMode.RandomMode
        withTheLogOn(attachedActivity.get() as MainActivity) { click("Parameters") { ChartUtils.EffectsScreen(vm.editor, it, 0) } }
        // The log names the parameters to change first (DebugLogMessage 8).
        assertTrue(ShadowLog.getLogsForTag("Model").any { it.msg.startsWith("call to RandomEffect.getNewNode() - params to change: ") && "intensity" in it.msg })
        // The same swirl on the same picture, its intensity moved towards a random value (no effect put on top of it)
        val program = vm.session.currentExpr.node as FunCall
        assertEquals("swirl", program.function.toString())
        assertEquals("(flat  :color (rgba 1.0 0.0 0.0 1.0 ))", program.arguments.single().toString())
        assertNotEquals("2.0", program.namedArguments["intensity"].toString())
    }

    @Test
    fun pickingAGroupFromTheEffectListAppliesItsEffect() {
        val vm = start()
        val before = vm.session.currentExpr.node.toString()
        click("basics") { ChartUtils.EffectsPanel(vm.editor, 300f, true, vm.session.groups, it, 0) }
        val program = vm.session.currentExpr.node.toString()
        assertTrue(program, vm.editor.menuMode.value == PanelMode.Edit && program != before && program.contains("rgba 1.0 0.0 0.0 1.0"))
    }

    @Test
    fun theEffectListMarksTheGroupPickedFromIt() {
        val vm = start()
        val panel = { c: x_2 -> ChartUtils.EffectsPanel(vm.editor, 300f, true, vm.session.groups, c, 0) }
        // The program's effect is matched at the selection first (off the main thread), its group then shown.
        waitUntil { shadowOf(Looper.getMainLooper()).idle(); vm.editor.layoutMode.value is EffectGroup }
        click("basics", panel)
        // The chosen group's card is drawn on a background of its own (ScrollDispatchLambda); the model's mode is the group's kind.
        fun card(node: LayoutNode): LayoutNode? = node.children.firstNotNullOfOrNull { card(it as LayoutNode) }
            ?: node.takeIf { "basics" in labels(it) && (it.modifier as? AbstractModifier)?.elements()?.any { e -> e.kind == "clickable" } == true }
        assertTrue(waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            val root = (x_2().also(panel).applier as ApplierImpl).root
            (card(root)!!.modifier as AbstractModifier).elements().any { it.kind == "background" }
        })
        assertEquals(NodeKind.Normal, vm.session.modeFlow.value)
    }

    @Test
    fun theTopBarsBookmarkButtonBookmarksTheProgram() {
        val vm = start()
        click("Create Bookmark") { ChartUtils.SettingsPanel(vm.editor, true, it, 0) }
        assertEquals(1, vm.session.expressionRegistry.items.size)
    }

    @Test
    fun theMainMenuOpensTheSettings() {
        val activity = buildActivity().setup().get()
        val vm = activity.viewModel
        // A navigator with two of the editor's routes (the start's own host composes only on a later frame).
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph("main") {
                composable("main") {}
                composable("settings") {}
            }
        }
        // The top bar's menu with the locals that the editor's root content provides.
        val menu = { c: x_2 ->
            c.startProviders(arrayOf(AppScreensKt.stringsLocal.b(ModelContext(activity)), AppScreensKt.themeLocal.b(vm.repository.resolutionPrefs)))
            ChartUtils.ContentArea(null, vm.editor, navController, 0L, c, 0, 8)
            c.endProviders()
        }
        click("Menu", menu)
        // Under the billing stand-in's Free licence the menu offers the upgrade, and none of the Dev licence's debug screens.
        val entries = labels((x_2().also(menu).applier as ApplierImpl).root)
        assertTrue(entries.toString(), "Upgrade" in entries && "Log" !in entries && "UI Tests" !in entries)
        click("Settings", menu)
        assertEquals("settings", navController.currentDestination?.route)
        assertEquals(false, vm.editor.showHints.value)
    }
}
