package com.bravotec.cymevia

import android.content.Intent
import android.os.Looper
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.colorpicker.ChartUtils
import app.effects2.PanelMode
import compose.runtime.internal.ApplierImpl
import compose.runtime.internal.x_2
import node.LayoutNode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ui.AbstractModifier

/** The controls of the effect list's card (EffectPanelContent): Load Media, Bookmarks, Random Mode and Edit Effect. */
@RunWith(RobolectricTestRunner::class)
class EffectPanelControlsTest {
    @After
    fun runWhatIsLeftOnTheMainLooper() = ShadowLooper.idleMainLooper()

    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val vm by lazy { activity.viewModel }

    /** A navigator with the editor's main route and the bookmarks screen (the start's host composes only on a later frame). */
    private val navController by lazy {
        NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph("main") {
                composable("main") {}
                composable("bookmarks") {}
            }
        }
    }

    /** Composes the effect list with the editor's navigator (as ShowMainContent hands it) and clicks the control shown as label. */
    private fun click(label: String) {
        val composer = x_2()
        vm.editor.navController = navController
        ChartUtils.EffectsPanel(vm.editor, 300f, true, vm.session.groups, composer, 0)
        fun find(node: LayoutNode): Function0<*>? {
            val click = (node.modifier as? AbstractModifier)?.elements()?.firstOrNull { it.kind == "clickable" }
            if (click != null && node.children.any { (it as LayoutNode).text == label }) return click.values[0] as Function0<*>
            return node.children.firstNotNullOfOrNull { find(it as LayoutNode) }
        }
        find((composer.applier as ApplierImpl).root)!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadMediaLetsTheUserPickAnImage() {
        click("Load Media")
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun bookmarksOpensTheBookmarksScreen() {
        click("Bookmarks")
        assertEquals("bookmarks", navController.currentDestination?.route)
    }

    @Test
    fun randomModeSwitchesTheEditorToRandomMode() {
        click("Random Mode")
        assertEquals(PanelMode.RandomMode, vm.editor.menuMode.value)
    }

    @Test
    fun editEffectSwitchesTheEditorToEditMode() {
        click("Edit Effect")
        assertEquals(PanelMode.Edit, vm.editor.menuMode.value)
    }
}
