package com.bravotec.cymevia

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.compositionContext
import animation.ActionLambda
import app.effect.ImageValue
import app.effect4.EffectNavBarClick
import app.effects2.AdjustEffect
import app.effects2.Effect
import app.effects2.EffectList
import app.effects2.ItemList
import app.effects2.NullEffectResolver
import app.effects2.PanelMode
import app.effects2.ParamItem
import app.effects2.RootItemList
import app.effects2.ShadeModifier
import colors.ColorTriple
import colors.ColorValue
import compose.runtime.internal.ApplierImpl
import expr.ChangeOrigin
import expr.NodeChange
import expr.Value
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import parser.parseProgram
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The editing actions as the editor's buttons run them: applying an effect, undo, redo, reset, compare, randomize, cancel, preview. */
class EditingActionsTest : ActivityTestBase() {
    private val red = "(flat :color (rgba 1.0 0.0 0.0 1.0))"
    private val blue = "(flat :color (rgba 0.0 0.0 1.0 1.0))"

    private fun startWith(vararg programs: String): MainViewModel {
        val vm = buildActivity().create().start().resume().get().viewModel
        for (program in programs) vm.session.execute(parseProgram(program))
        return vm
    }

    @Test
    fun undoStepsBackThroughTheProgramsAndRedoForward() {
        val vm = startWith(red, blue)
        vm.editor.onUndo.value()
        assertEquals(parseProgram(red).expr.toString(), vm.session.stableExpr.node.toString())
        assertEquals(parseProgram(red).expr.toString(), vm.session.currentExpr.node.toString())
        vm.editor.onRedo.value()
        assertEquals(parseProgram(blue).expr.toString(), vm.session.stableExpr.node.toString())
        // At the latest program there is nothing to redo.
        vm.editor.onRedo.value()
        assertEquals(parseProgram(blue).expr.toString(), vm.session.stableExpr.node.toString())
    }

    @Test
    fun resetGoesBackToTheProgramAsItWasLoaded() {
        val vm = startWith(red, blue)
        vm.editor.onReset.value()
        assertEquals(parseProgram(MainViewModel.DEFAULT_PROGRAM).expr.toString(), vm.session.stableExpr.node.toString())
    }

    /** Compare shows the loaded program, and again the program being edited: an effect applied in Edit mode and not yet committed. */
    @Test
    fun compareShowsTheLoadedProgramAndThenTheEditedOneAgain() {
        val vm = startWith(red)
        vm.editor.menuMode.value = PanelMode.Edit
        Effect.applyDefaultVariant(vm.session.effectsByName.getValue("PixelSort")!!, vm.editor)
        vm.editor.onCompare.value()
        assertEquals(parseProgram(MainViewModel.DEFAULT_PROGRAM).expr.toString(), vm.session.leftStack.node.toString())
        vm.editor.onCompare.value()
        assertSame(vm.session.currentExpr.node, vm.session.leftStack.node)
        assertTrue(vm.session.currentExpr.node.toString().startsWith("(pixel-sort"))
    }

    @Test
    fun randomizeAppliesAnEffectToTheSelection() {
        val vm = startWith(red)
        val before = vm.session.editedExpr.node.toString()
        vm.editor.onRandomize.value()
        assertNotEquals(before, vm.session.editedExpr.node.toString())
    }

    /** Started without its screen, so with no navigation host: Cancel leaves through EditorViewModel.exitEditing (EditCommitTest: ModelActions 8). */
    @Test
    fun cancelLeavesEditing() {
        val vm = startWith(red)
        vm.editor.menuMode.value = PanelMode.Edit
        vm.editor.onCancel.value()
        assertEquals(PanelMode.Menu, vm.editor.menuMode.value)
    }

    @Test
    fun enteringEditModeBuildsThePickersOfTheSelectedEffect() {
        val vm = startWith(red)
        vm.editor.menuMode.value = PanelMode.Edit
        // The pickers are built off the main thread, after a debounce.
        var pickers: Any? = null
        waitUntil {
            ShadowLooper.idleMainLooper()
            pickers = vm.editor.currentPickersFlow?.value
            pickers is ItemList && pickers !is RootItemList
        }
        val items = (pickers as ItemList).allItems.map { it as ParamItem }
        assertEquals(ColorValue(ColorTriple(1.0, 0.0, 0.0), 1.0), items.single { it.itemId.endsWith("/color/constant") }.value)
    }

    @Test
    fun switchingToEditRightAfterTheStartKeepsTheScreenComposing() {
        // A start in a process that has started before is quick: the switch comes before the pickers' debounce ends
        buildActivity().setup().pause().stop().destroy()
        val activity = buildActivity().setup().get()
        activity.viewModel.editor.menuMode.value = PanelMode.Edit
        ShadowLooper.idleMainLooper()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        assertEquals(Recomposer.State.Idle, (content.compositionContext as Recomposer).currentState.value)
    }

    @Test
    fun togglePreviewLeavesTheSaveDialogAlone() {
        val vm = startWith(red)
        vm.editor.onTogglePreview.value()
        // autoPlay is the save dialog's flag: the dialog stays down.
        assertEquals(false, vm.editor.autoPlay.value)
    }

    /** The library is the effect list that Menu mode shows over the session's groups: from Edit mode the command goes back to it. */
    @Test
    fun theLibraryShowsTheEffectList() {
        val (activity, content) = startShowingMainScreen()
        activity.viewModel.editor.menuMode.value = PanelMode.Edit
        activity.viewModel.editor.onOpenLibrary.value()
        assertTrue(waitUntil { ShadowLooper.idleMainLooper(); (content.applier as ApplierImpl).root.texts().containsAll(listOf("generator", "basics", "custom")) })
    }

    @Test
    fun applyingAnEffectFromTheLibraryPutsItOnTheProgram() {
        val vm = startWith(red)
        val pixelSort = vm.session.effectsByName.getValue("PixelSort")!!
        Effect.applyDefaultVariant(pixelSort, vm.editor)
        val program = vm.session.currentExpr.node.toString()
        assertTrue(program, program.startsWith("(pixel-sort") && program.contains("rgba 1.0 0.0 0.0 1.0"))
    }

    /** Edit mode with the effect [name] applied, and its nav bar's MODIFIERS tapped: the modifiers group that it opens. */
    private fun openModifiers(vm: MainViewModel, name: String): EffectList {
        vm.editor.menuMode.value = PanelMode.Edit
        val effect = vm.session.effectsByName.getValue(name)!!
        effect.updateEffect(vm.editor, effect.defaultVariant)
        EffectNavBarClick(effect, vm.editor, 1).invoke()
        waitUntil { ShadowLooper.idleMainLooper(); (vm.editor.layoutMode.value as? EffectList)?.name == "modifiers" }
        return vm.editor.layoutMode.value as EffectList
    }

    /**
     * The modifiers group's adjust, tapped for the edited effect, makes the effect "whirl/adjust": whirl wrapped in adjust,
     * adjust's parameters bound at their defaults (its resolution has none, so it is not bound).
     */
    @Test
    fun theAdjustModifierWrapsTheEditedEffect() {
        val vm = startWith(red)
        val adjust = openModifiers(vm, "WhirlEffect").first { it is AdjustEffect }
        adjust.updateEffect(vm.editor, adjust.defaultVariant)
        val program = vm.session.currentExpr.node.toString()
        assertTrue(program, program.startsWith("((lambda ((name \"whirl/adjust\")") && program.contains("(adjust  :source (whirl "))
    }

    /**
     * Another modifier tapped after adjust replaces it: the adjusted effect is taken back out of adjust's lambda with the
     * arguments that it had, and the new modifier's parameters get their pickers.
     */
    @Test
    fun aModifierTappedAfterAdjustReplacesItAndGetsItsPickers() {
        val vm = startWith(red)
        val modifiers = openModifiers(vm, "AdjustFunction")
        for (modifier in listOf(modifiers.first { it is AdjustEffect }, modifiers.first { it is ShadeModifier })) {
            modifier.updateEffect(vm.editor, modifier.defaultVariant)
        }
        assertTrue(waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (vm.editor.currentPickersFlow?.value as? ItemList)?.allItems?.any { (it as ParamItem).itemId.endsWith("/intensity/constant") } == true
        })
    }

    /**
     * The modifiers group's first entry (no modifier), tapped after a mask, takes the mask off: a mask's lambda hands the
     * edited call on as its source2 (source1 is the unmodified input), and the call is taken back out of it as it was,
     * without the :procedural #t that the mask's shader gave it.
     */
    @Test
    fun noModifierTappedAfterAMaskTakesTheMaskOff() {
        val vm = startWith(red)
        val modifiers = openModifiers(vm, "AdjustFunction")
        for (modifier in listOf(modifiers.first { it.effectName == "mask: circle in" }, modifiers.first { it is NullEffectResolver })) {
            modifier.updateEffect(vm.editor, modifier.defaultVariant)
        }
        val program = vm.session.currentExpr.node.toString()
        assertTrue(program, program.startsWith("(adjust  :source (flat ") && !program.contains("lambda") && !program.contains("procedural"))
    }

    /**
     * The viewed program's quick preview (ActionLambda 20, as MainViewModel.evaluate starts it) of a pattern under the
     * fisheye modifier, which binds :procedural #t to both calls: the value shown is an image, not the shader form that
     * a procedural call gives, which has no texture for the screen.
     */
    @Test
    fun thePreviewOfAProceduralProgramIsAnImage() {
        val activity = buildActivity().create().start().resume().get()
        val vm = activity.viewModel
        vm.session.execute(parseProgram(red))
        val fisheye = openModifiers(vm, "CheckerboardPattern").first { it.effectName == "fisheye" }
        fisheye.updateEffect(vm.editor, fisheye.defaultVariant)
        val values = LinkedBlockingQueue<Value>()
        val viewed = vm.session.leftStack
        ActionLambda(activity.engineModel, viewed, object : functions.Evaluator { override fun invoke(p1: Any?): Any? = values.put(p1 as Value) }, 20)
            .invoke(NodeChange(viewed.node, ChangeOrigin.DEFAULT, false))
        assertNull((values.poll(30, TimeUnit.SECONDS)!!.payload as? ImageValue)?.proceduralForm)
    }
}
