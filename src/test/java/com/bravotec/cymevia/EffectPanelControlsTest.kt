package com.bravotec.cymevia

import android.content.Intent
import android.os.Looper
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.compose.ui.platform.m0_2
import android.view.MotionEvent
import app.actions.AppScreensKt
import app.colorpicker.ChartUtils
import app.effects2.PanelMode
import app.expr.ui.DecrementFunction
import app.expr.ui.DoubleValueFunction
import app.expr.ui.DoubleValueFunction2
import app.expr.ui.IncrementFunction
import app.expr.ui.PercentFormatter
import app.expr.ui.RintFunction
import app.gesture.MultiTouchHandler
import app.selector.NumberSelectorModel
import graphics.ColorFilters
import compose.runtime.internal.ApplierImpl
import compose.runtime.internal.x_2
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ta.a_2 as ClosedDoubleRange
import ui.AbstractModifier

/**
 * The controls a user edits with: those of the effect list's card (EffectPanelContent: Load Media, Bookmarks, Random
 * Mode and Edit Effect) and the number selector (graphics.ColorFilters.renderSelector).
 */
class EffectPanelControlsTest : ActivityTestBase() {
    private val activity by lazy { buildActivity().setup().get() }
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

    /** Composes the content with the activity's locals (its context, its interaction settings) and the editor's navigator. */
    private fun compose(content: (x_2) -> Unit): LayoutNode {
        val composer = x_2()
        vm.editor.navController = navController
        composer.startProviders(arrayOf(m0_2.b.b(activity), AppScreensKt.uiSettingsLocal.b(vm.persistent.settings.appPrefs)))
        content(composer)
        composer.endProviders()
        return (composer.applier as ApplierImpl).root
    }

    /** Composes the content and clicks the control shown as label. */
    private fun click(label: String, content: (x_2) -> Unit = { ChartUtils.EffectsPanel(vm.editor, 300f, true, vm.session.groups, it, 0) }): LayoutNode {
        val root = compose(content)
        fun find(node: LayoutNode): Function0<*>? {
            val click = (node.modifier as? AbstractModifier)?.elements()?.firstOrNull { it.kind == "clickable" }
            if (click != null && (node.text == label || node.children.any { (it as LayoutNode).text == label })) return click.values[0] as Function0<*>
            return node.children.firstNotNullOfOrNull { find(it as LayoutNode) }
        }
        find(root)!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        return root
    }

    /** A change callback of the selectors that keeps what it is handed. */
    private fun recorder(changes: MutableList<Pair<Any?, Any?>>) = object : functions.SuspendFunction2 {
        override fun invoke(p1: Any?, p2: Any?): Any? = changes.add(p1 to p2)
    }

    private fun texts(node: LayoutNode): List<String?> = listOf(node.text) + node.children.flatMap { texts(it as LayoutNode) }

    /** A selector of angles, whole degrees (IncrementFunction, DecrementFunction) in 0..360, labelled in degrees (PercentFormatter). */
    private val angle = NumberSelectorModel("angle", 359.6, 10.0, ClosedDoubleRange(0.0, 360.0), ClosedDoubleRange(0.0, 360.0), mapOf<Any, Any>(),
        DoubleValueFunction.INSTANCE, DoubleValueFunction2.INSTANCE, IncrementFunction.INSTANCE, DecrementFunction.INSTANCE, null, null,
        RintFunction.INSTANCE, PercentFormatter.INSTANCE, 192)

    @Test
    fun loadMediaLetsTheUserPickAnImage() {
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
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

    @Test
    fun theNumberSelectorStepsItsValueWithinTheRange() {
        val changes = mutableListOf<Pair<Any?, Any?>>()
        val shown = click("+") { ColorFilters.renderSelector(null, angle, recorder(changes), it, 0) }
        assertTrue(texts(shown).toString(), "359.6°" in texts(shown))
        assertEquals(listOf<Pair<Any?, Any?>>(360.0 to 10.0), changes)
    }

    /** A quick swipe on the number selector flings its value on, as it is faster than the settings' "Fling threshold". */
    @Test
    fun aQuickSwipeOnTheNumberSelectorFlingsItsValue() {
        fun handler(node: LayoutNode): MultiTouchHandler? = (node.modifier as? AbstractModifier)?.elements()
            ?.firstOrNull { it.kind == "pointerInput" }?.values?.get(0) as? MultiTouchHandler
            ?: node.children.firstNotNullOfOrNull { handler(it as LayoutNode) }
        val selector = handler(compose { ColorFilters.renderSelector(null, angle, recorder(mutableListOf()), it, 0) })!!
        fun touch(action: Int, x: Int) = selector.handleEvent(MotionEvent.obtain(0L, 0L, action, x.toFloat(), 10f, 0))
        touch(MotionEvent.ACTION_DOWN, 100)
        for (x in 120..200 step 20) touch(MotionEvent.ACTION_MOVE, x)
        touch(MotionEvent.ACTION_UP, 200)
        assertTrue(selector.flinging)
    }
}
