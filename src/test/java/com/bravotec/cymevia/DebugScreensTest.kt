package com.bravotec.cymevia

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.actions.AppScreensKt
import app.actions.NavigationCallbackLambda
import compose.runtime.internal.ApplierImpl
import compose.runtime.internal.x_2
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ui.AbstractModifier

/**
 * The screens of the main menu's debug entries (shown with the Dev licence; here composed behind it, as the navigation
 * host composes their routes: on the stand-in composer inside the activity's composition).
 */
class DebugScreensTest : ActivityTestBase() {
    private val activity = buildActivity().setup().get()
    private val vm = activity.viewModel
    private lateinit var root: LayoutNode

    /** Composes a route's content in the activity, as the host does, and again whenever what it reads changes. */
    private fun host(route: String, screen: NavigationCallbackLambda) {
        val entry = NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(route) { composable(route) {} }
        }.currentBackStackEntry!!
        activity.setContent {
            val composer = remember { x_2() }
            composer.hostLocals = currentComposer.currentCompositionLocalMap
            composer.hostContext = rememberCompositionContext()
            composer.reset()
            // The interaction settings, as the editor's root content provides them (the number selector's fling threshold).
            composer.startProviders(arrayOf(AppScreensKt.uiSettingsLocal.b(vm.persistent.settings.appPrefs)))
            screen.showScreen(entry, composer)
            composer.endProviders()
            root = (composer.applier as ApplierImpl).root
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The values of the elements of one kind in the modifiers of a node and of the nodes under it. */
    private fun elements(node: LayoutNode, kind: String): List<List<Any?>> =
        ((node.modifier as? AbstractModifier)?.elements()?.filter { it.kind == kind }?.map { it.values.toList() } ?: listOf()) +
            node.children.flatMap { elements(it as LayoutNode, kind) }

    /** Clicks the control whose texts hold the label. */
    private fun click(label: String) {
        fun find(node: LayoutNode): Function0<*>? {
            val click = (node.modifier as? AbstractModifier)?.elements()?.firstOrNull { it.kind == "clickable" }
            if (click != null && label in node.texts()) return click.values[0] as Function0<*>
            return node.children.firstNotNullOfOrNull { find(it as LayoutNode) }
        }
        find(root)!!.invoke()
    }

    @Test
    fun theUiTestsButtonsShowTheDemoOfTheirTest() {
        host("uitests", NavigationCallbackLambda(vm.editor, 1))
        assertTrue(root.texts().containsAll(listOf("Two State container", "Item. Selector 3", "Num. Selector", "Expand 1",
            "Expand 2", "Swipe to Dismiss", "Grad Selector")))
        click("Swipe to Dismiss")
        waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            elements(root, "panel").single()[0] == "SWIPETODISMISS"
        }
        assertEquals("SWIPETODISMISS", elements(root, "panel").single()[0])
    }

    @Test
    fun theNumberSelectorDemoStepsAnAspectRatioOnItsLogGrid() {
        host("uitests", NavigationCallbackLambda(vm.editor, 1))
        click("Num. Selector")
        waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            "1:1" in root.texts()
        }
        // Two grid steps down from 1:1 (0.9, then 0.8) reach 4:5.
        repeat(2) {
            click("-")
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(root.texts().toString(), "4:5" in root.texts())
    }
}
