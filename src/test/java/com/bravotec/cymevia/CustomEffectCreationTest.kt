package com.bravotec.cymevia

import android.os.Looper
import androidx.navigation.NavHostController
import app.actions.AppScreensKt
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.actions.NavigationCallbackLambda
import app.cache2.AppLogger
import app.cache2.LogMessage
import app.effects2.EffectFromNode
import app.effects2.ExprParam
import app.imagefx.ui.CustomGroupPanel
import compose.runtime.internal.ApplierImpl
import compose.runtime.internal.x_2
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram
import ui.AbstractModifier

/**
 * Making custom effects ("create_custom_effect" route) and deleting them (the custom effects list's header).
 */
class CustomEffectCreationTest : ActivityTestBase() {
    /** A started editor, once it has read back the saves it found (the start's late read would clear the effects made). */
    private val activity = buildActivity().create().start().resume().get().also { awaitStartReads(it.viewModel) }
    private val vm = activity.viewModel
    private val composer = x_2(ApplierImpl())

    /** Composes the screen again (a navigator provided, as MainScreen provides the app's) and gives its root node. */
    private fun show(screen: (e0.i_2) -> Unit): LayoutNode {
        composer.reset()
        runtime.ComposeRuntime.provideValues(arrayOf(AppScreensKt.fontLocal.b(navigator)),
            { c: Any?, _: Any? -> screen(c as e0.i_2) }, composer, 0)
        return (composer.applier as ApplierImpl).root
    }

    /** The route opened from the editor ("main"), its content as the app's navigation graph joins it (NavigationCallbackLambda 3). */
    private val navigator = NavHostController(activity).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph("main") { composable("main") {}; composable("create_custom_effect") {} }
        navigate("create_custom_effect")
    }
    private val entry = navigator.currentBackStackEntry!!
    private val createScreen = { c: e0.i_2 -> NavigationCallbackLambda(vm.editor, 3).showScreen(entry, c) }

    /** The values of the first element of that kind on a node that shows the label (a control's state and action). */
    private fun control(node: LayoutNode, kind: String, label: String? = null): List<Any?>? =
        (node.modifier as? AbstractModifier)?.elements()?.firstOrNull { it.kind == kind && (label == null || label in node.texts()) }?.values?.toList()
            ?: node.children.firstNotNullOfOrNull { control(it as LayoutNode, kind, label) }

    @Test
    fun theNamedEffectWithItsCheckedParameterIsSavedToTheCustomEffects() {
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        val custom = vm.session.customGroup.size
        assertTrue(show(createScreen).texts().containsAll(listOf("Create Effect", "color", "OK", "Cancel")))
        // The name field (PickerCallbacks 1), the first parameter's check (flat's aspectRatio: ViewModelActionLambda 2), then OK (DebugStateLambda 2)
        (control(show(createScreen), "textField")!![0] as (Any?) -> Any?).invoke("Red")
        assertTrue(show(createScreen).texts().contains("Red"))
        val check = control(show(createScreen), "radioButton")!!
        assertEquals(false, check[0])
        (check[1] as () -> Any?).invoke()
        assertEquals(true, control(show(createScreen), "radioButton")!![0])
        assertEquals("create_custom_effect", navigator.currentDestination!!.route)
        (control(show(createScreen), "clickable", "OK")!![0] as () -> Any?).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(custom + 1, vm.session.customGroup.size)
        val effect = vm.session.customGroup.last() as EffectFromNode
        assertEquals("Red", effect.name)
        assertEquals(listOf("aspectRatio"), effect.variableParams.map { (it as ExprParam).param.name })
        // Closed, the screen shows nothing and goes back to the editor
        assertTrue(show(createScreen).texts().isEmpty())
        assertEquals("main", navigator.currentDestination!!.route)
    }

    /**
     * A program saved as a custom effect a second time (the editor's save effect, EditorAction 11 and 10) gives an effect
     * that, as the first, takes the picture it is put on, as it does when read back at the next start.
     */
    @Test
    fun theSameProgramSavedTwiceGivesTwoEffectsThatTakeThePictureTheyArePutOn() {
        vm.session.execute(parseProgram("(identity :source (load-image \"file:///a.png\"))"))
        repeat(2) { vm.editor.onSaveEffect.value() }
        val other = parseProgram("(load-image \"file:///b.png\")").expr
        val applied = vm.session.customGroup.map { it.applyVariant(other, it.defaultVariant).toString() }
        assertEquals(listOf(true, true), applied.map { "b.png" in it })
    }

    @Test
    fun theCustomEffectsHeaderDeletesTheListedEffects() {
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        // The list shows the custom effects over the current entry, which the program's run sets
        waitUntil { vm.editor.lastError.value != null }
        repeat(2) { vm.editor.onSaveEffect.value() }
        val screen = { c: e0.i_2 -> CustomGroupPanel(vm.editor, vm.session.customGroup, c, 72) }
        val label = "Delete ${vm.session.customGroup.size} Custom Effects"
        (control(show(screen), "clickable", label)!![0] as () -> Any?).invoke()
        assertTrue(vm.session.customGroup.isEmpty())
        assertTrue(show(screen).texts().contains("No custom effects"))
    }

    /** With the Log switch on, the header logs the names of the custom effects that it deletes, and deletes them. */
    @Test
    fun theCustomEffectsHeaderLogsTheNamesOfTheEffectsItDeletesWhileTheLogIsOn() = withTheLogOn(activity) {
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        waitUntil { vm.editor.lastError.value != null }
        repeat(2) { vm.editor.onSaveEffect.value() }
        val names = vm.session.customGroup.joinToString { (it as EffectFromNode).name }
        (control(show { c -> CustomGroupPanel(vm.editor, vm.session.customGroup, c, 72) }, "clickable", "Delete 2 Custom Effects")!![0] as () -> Any?).invoke()
        assertTrue(vm.session.customGroup.isEmpty())
        assertTrue(AppLogger.target.any { (it as LogMessage).message == "to delete: $names" })
    }

    /** A custom effect deleted on the screen that the main menu opens (its Delete mode, then the card's Delete) leaves the list. */
    @Test
    fun aCustomEffectDeletedOnItsScreenLeavesTheList() {
        val (shown, content) = startShowingMainScreen()
        val model = shown.viewModel.also { awaitStartReads(it) }
        model.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        repeat(2) { model.editor.onSaveEffect.value() }
        val deleted = (model.session.customGroup.first() as EffectFromNode).name
        model.editor.navController!!.navigate("custom_effects")
        val root = (content.applier as ApplierImpl).root
        fun deletes(node: LayoutNode): List<() -> Any?> = (node.children.flatMap { deletes(it as LayoutNode) }).ifEmpty {
            listOfNotNull(control(node, "clickable", "Delete")?.let { it[0] as () -> Any? })
        }
        shadowOf(Looper.getMainLooper()).idle()
        deletes(root)[0]()
        shadowOf(Looper.getMainLooper()).idle()
        deletes(root)[1]()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(root.texts().toString(), deleted !in root.texts())
    }
}
