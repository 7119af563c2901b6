package com.bravotec.cymevia

import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.actions.AppScreensKt
import app.cache2.AppLogger
import app.crop.manipulator.CropManipulator
import app.crop.manipulator.FadeManipulator
import app.crop.manipulator.IdleManipulator
import app.actions.ModelActions
import app.effects2.EffectList
import app.effects2.NodeCacheKey
import expr.FunCall
import app.debug.ui.StateSetterLambda
import app.effect4.DebugStateLambda
import app.effects2.PanelMode
import app.preferences2.PrefKeys
import kotlinx.coroutines.runBlocking
import compose.runtime.internal.ApplierImpl
import e0.x_2
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram
import java.time.Duration

/** Turns the settings' Log switch on, as the settings screen writes it, once the logger follows it; [work] runs, then it is off. */
internal fun withTheLogOn(activity: MainActivity, work: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    runBlocking { (AppScreensKt.getSettingsDataStore2(activity) as DataStore<Preferences>).edit { it[PrefKeys.logMode as Preferences.Key<Boolean>] = true } }
    assertTrue(waitUntil { AppLogger.enabled })
    try { work() } finally { AppLogger.enabled = false }
}

/**
 * The editor's current effect (EditorViewModel.currentEffectsFlow): the effect last applied at the selection, which the
 * picker bar's headers, the effect groups and the effect's manipulator follow.
 */
class CurrentEffectTest : ActivityTestBase() {
    private fun texts(node: LayoutNode): List<Any?> = listOf(node.text) + node.children.flatMap { texts(it as LayoutNode) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** The started editor in Edit mode, the whirl (it has variants) applied as the effects bar applies it; its tree's root. */
    private fun applyTheWhirl(activity: MainActivity, content: x_2): LayoutNode {
        val vm = activity.viewModel
        vm.editor.menuMode.value = PanelMode.Edit
        // The effects bar applies a tapped effect in Edit mode so (ApplyEffectJob).
        val whirl = vm.session.effectsByName.getValue("WhirlEffect")!!
        whirl.updateEffect(vm.editor, whirl.defaultVariant)
        return (content.applier as ApplierImpl).root
    }

    @Test
    fun anAppliedEffectWithVariantsShowsItsQuickLooks() {
        val (activity, content) = startShowingMainScreen()
        val root = applyTheWhirl(activity, content)
        assertTrue(waitUntil { idle(); "QUICK LOOKS" in texts(root) })
    }

    /** With the Log switch on, the picker that the applied whirl opens on its transform installs the fade of its fallback too. */
    @Test
    fun theAppliedEffectsTransformPickerInstallsItsFadeWhileTheLogIsOn() {
        val (activity, _) = startShowingMainScreen()
        val vm = activity.viewModel
        withTheLogOn(activity) {
            vm.editor.menuMode.value = PanelMode.Edit
            val whirl = vm.session.effectsByName.getValue("WhirlEffect")!!
            whirl.updateEffect(vm.editor, whirl.defaultVariant)
            assertTrue(waitUntil { idle(); vm.editor.activeEffect.value is FadeManipulator })
        }
    }

    @Test
    fun withAllParametersShownThePickerBarShowsTheSourceImagesAndNoSectionOfAll() {
        val (activity, content) = startShowingMainScreen()
        // The settings' "show all parameters" switch (StateSetterLambda 0).
        StateSetterLambda(activity.viewModel.persistent.dataStore, PrefKeys.showAllParameters as Preferences.Key<Boolean>, 0).invoke(true)
        waitUntil { activity.viewModel.persistent.settings.appPrefs.levelVisibility.showAllParameters.latestValue?.value == true }
        // The whirl's pickers are grouped under "main", "sources" (its image) and "all" (every picker).
        val root = applyTheWhirl(activity, content)
        assertTrue(waitUntil { idle(); "SOURCE\nIMAGES" in texts(root) })
        assertFalse(texts(root).toString(), "ALL" in texts(root))
    }

    @Test
    fun reopeningTheGroupOfTheCurrentEffectKeepsIt() {
        val vm = buildActivity().setup().get().viewModel
        vm.editor.menuMode.value = PanelMode.Edit
        val distort = vm.session.groups.first { (it as EffectList).name == "distort" } as EffectList
        // The bump, not the group's first effect, applied as the effects bar applies it in Edit mode.
        val bump = vm.session.effectsByName.getValue("BumpEffect")!!
        bump.updateEffect(vm.editor, bump.defaultVariant)
        vm.editor.applyEffectGroup(vm.editor, distort, false, false)
        waitUntil { idle(); vm.editor.resolveEffectGroup(distort) === bump && vm.session.currentExpr.node.toString().startsWith("(bump") }
        val program = vm.session.currentExpr.node.toString()
        assertTrue(program, program.startsWith("(bump") && !program.contains("whirl"))
    }

    @Test
    fun anotherEffectDetachesTheManipulatorOfTheCropOnly() {
        val vm = buildActivity().setup().get().viewModel
        vm.editor.menuMode.value = PanelMode.Edit
        val crop = vm.session.effectsByName.getValue("CropOperation")!!
        crop.updateEffect(vm.editor, crop.defaultVariant)
        // The crop's own manipulator belongs to the current effect: it stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(500)
        idle()
        assertTrue(waitUntil { idle(); vm.editor.pendingEffectState.value is CropManipulator })
        val adjust = vm.session.effectsByName.getValue("AdjustFunction")!!
        adjust.updateEffect(vm.editor, adjust.defaultVariant)
        waitUntil { idle(); vm.editor.pendingEffectState.value === IdleManipulator.INSTANCE }
        assertEquals(IdleManipulator.INSTANCE, vm.editor.pendingEffectState.value)
    }

    /** A part of the program that a group lists indirectly (the generator's free hex-cubes), tapped in the tree, is matched as the current effect. */
    @Test
    fun aTappedEffectThatAGroupListsIndirectlyIsMatchedAsTheCurrentOne() {
        val vm = buildActivity().setup().get().viewModel
        awaitStartReads(vm)
        vm.session.execute(parseProgram("(whirl :source (hex-cubes))"))
        assertTrue(waitUntil { idle(); vm.editor.currentEffectsFlow.value === vm.session.effectsByName["WhirlEffect"] })
        // The program tree's click on the source (the selection handler that TreeLayout.DrawTree is handed).
        ModelActions(vm, 0).G(NodeCacheKey(vm.session.lispEnv, (vm.session.currentExpr.node as FunCall).getNamedArgument("source")!!))
        assertTrue(waitUntil { idle(); vm.editor.currentEffectsFlow.value === vm.session.effectsByName["HexCubesEffect"] })
    }

    @Test
    fun theRunProgramsEffectIsMatchedAsTheCurrentOne() {
        val (activity, content) = startShowingMainScreen()
        activity.viewModel.session.execute(parseProgram("(bump (flat :color (rgba 1.0 0.0 0.0 1.0)))"))
        // The effect list's "Edit Effect" button (secondRowControls): Edit mode, with the program's effect matched in the groups.
        DebugStateLambda(activity.viewModel.editor, 4).invoke()
        assertTrue(waitUntil { idle(); "QUICK LOOKS" in texts((content.applier as ApplierImpl).root) })
        assertEquals(activity.viewModel.session.effectsByName["BumpEffect"], activity.viewModel.editor.currentEffectsFlow.value)
    }
}
