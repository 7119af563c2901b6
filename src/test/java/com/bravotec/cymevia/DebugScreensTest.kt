package com.bravotec.cymevia

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.actions.AppScreensKt
import app.actions.NavigationCallbackLambda
import compose.runtime.internal.ApplierImpl
import compose.runtime.internal.x_2
import node.LayoutNode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ui.AbstractModifier

/**
 * The screens of the main menu's debug entries (shown with the Dev licence; here composed behind it, as the navigation
 * host composes their routes) on the stand-in runtime.
 */
@RunWith(RobolectricTestRunner::class)
class DebugScreensTest {
    /** As in EditingActionsTest: nothing of this test stays on the main looper for Robolectric to drop. */
    @After
    fun runWhatIsLeftOnTheMainLooper() = ShadowLooper.idleMainLooper()

    private val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
    private val vm = activity.viewModel
    private val composer = x_2(ApplierImpl())

    /** The root node of a pass of a screen (a navigator provided, as MainScreen provides the app's). */
    private fun show(screen: (e0.i_2) -> Unit): LayoutNode {
        composer.reset()
        runtime.ComposeRuntime.provideValues(arrayOf(AppScreensKt.fontLocal.b(NavHostController(activity))),
            { c: Any?, _: Any? -> screen(c as e0.i_2) }, composer, 0)
        return (composer.applier as ApplierImpl).root
    }

    /** The navigator's entry of a route, as the navigation host hands it to the route's content. */
    private fun entry(route: String) = NavHostController(activity).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(route) { composable(route) {} }
    }.currentBackStackEntry!!

    /** The values of the elements of one kind in the modifiers of a node and of the nodes under it. */
    private fun elements(node: LayoutNode, kind: String): List<List<Any?>> =
        ((node.modifier as? AbstractModifier)?.elements()?.filter { it.kind == kind }?.map { it.values.toList() } ?: listOf()) +
            node.children.flatMap { elements(it as LayoutNode, kind) }

    /** Clicks the control under the root whose texts hold the label. */
    private fun click(root: LayoutNode, label: String) {
        fun find(node: LayoutNode): Function0<*>? {
            val click = (node.modifier as? AbstractModifier)?.elements()?.firstOrNull { it.kind == "clickable" }
            if (click != null && label in node.texts()) return click.values[0] as Function0<*>
            return node.children.firstNotNullOfOrNull { find(it as LayoutNode) }
        }
        find(root)!!.invoke()
    }

    @Test
    fun theUiTestsButtonsShowTheDemoOfTheirTest() {
        val uitests = entry("uitests")
        val screen = { c: e0.i_2 -> NavigationCallbackLambda(vm.editor, 1).showScreen(uitests, c) }
        val root = show(screen)
        assertTrue(root.texts().containsAll(listOf("Two State container", "Item. Selector 3", "Num. Selector", "Expand 1",
            "Expand 2", "Swipe to Dismiss", "Grad Selector")))
        click(root, "Swipe to Dismiss")
        repeat(100) { if (vm.editor.eventBus.itemSelectFlow.value != "SWIPETODISMISS") Thread.sleep(20) }
        assertEquals("SWIPETODISMISS", elements(show(screen), "panel").single()[0])
    }
}
