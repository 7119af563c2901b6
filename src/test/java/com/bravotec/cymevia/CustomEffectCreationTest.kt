package com.bravotec.cymevia

import android.os.Looper
import androidx.navigation.NavHostController
import app.actions.AppScreensKt
import app.colorpicker.ChartUtils
import app.effects2.EffectFromNode
import app.effects2.ExprParam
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import parser.parseProgram
import ui.AbstractModifier

/** The create-custom-effect screen ("create_custom_effect" route) as the started editor composes it. */
@RunWith(RobolectricTestRunner::class)
class CustomEffectCreationTest {
    /** As in EditingActionsTest: nothing of this test stays on the main looper for Robolectric to drop. */
    @After
    fun runWhatIsLeftOnTheMainLooper() = ShadowLooper.idleMainLooper()

    private val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
    private val composer = x_2(ApplierImpl())

    /** Composes the screen again (a navigator provided, as MainScreen provides the app's) and gives its root node. */
    private fun show(): LayoutNode {
        composer.reset()
        runtime.ComposeRuntime.provideValues(arrayOf(AppScreensKt.fontLocal.b(NavHostController(activity))),
            { c: Any?, _: Any? -> ChartUtils.createCustomEffectScreen(activity.viewModel.editor, c as e0.i_2, 8) }, composer, 0)
        return (composer.applier as ApplierImpl).root
    }

    /** The values of the first element of that kind in the tree (a control's state and action). */
    private fun control(kind: String, text: String? = null, node: LayoutNode = show()): List<Any?>? =
        (node.modifier as? AbstractModifier)?.elements()?.firstOrNull { it.kind == kind && (text == null || node.text == text) }?.values?.toList()
            ?: node.children.firstNotNullOfOrNull { control(kind, text, it as LayoutNode) }

    @Test
    fun theNamedEffectWithItsCheckedParameterIsSavedToTheCustomEffects() {
        val vm = activity.viewModel
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        val custom = vm.session.customGroup.size
        val texts = show().texts()
        assertTrue(texts.containsAll(listOf("Create Effect", "color", "OK", "Cancel")))
        // The name field (PickerCallbacks 1), the first parameter's check (flat's aspectRatio: ViewModelActionLambda 2), then OK (DebugStateLambda 2)
        (control("textField")!![0] as (Any?) -> Any?).invoke("Red")
        assertTrue(show().texts().contains("Red"))
        val check = control("radioButton")!!
        assertEquals(false, check[0])
        (check[1] as () -> Any?).invoke()
        assertEquals(true, control("radioButton")!![0])
        (control("clickable", "OK")!![0] as () -> Any?).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(custom + 1, vm.session.customGroup.size)
        val effect = vm.session.customGroup.last() as EffectFromNode
        assertEquals("Red", effect.name)
        assertEquals(listOf("aspectRatio"), effect.variableParams.map { (it as ExprParam).param.name })
        assertTrue(show().texts().isEmpty())
    }
}
