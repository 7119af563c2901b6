package com.bravotec.cymevia

import android.os.Looper
import app.actions.ModelActions
import app.actions.PickerCallbacks
import app.debug.ui.StateSetterLambda
import app.effects2.EffectFromNode
import app.effects2.EffectGroup
import app.effects2.ExprParam
import app.effects2.ParamGroupOfEffect
import app.effects2.PanelMode
import app.effects2.RandomEffect
import app.effects2.Variant
import app.effects2.VariantEffect
import app.selector.CustomEffectItem
import app.preferences2.PrefKeys
import app.preferences2.RenderStats
import app.preferences2.syncPref
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import billing.Availability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import parser.parseProgram

/** Review of the settings, the custom effects and the random mode, run from the started editor. */
class SettingsReviewTest : ActivityTestBase() {
    private val red = "(flat :color (rgba 1.0 0.0 0.0 1.0))"
    private val blue = "(flat :color (rgba 0.0 0.0 1.0 1.0))"

    private fun start(): MainViewModel = buildActivity().create().start().resume().get().viewModel

    /** The started editor (once it has read back its saves: their late read clears the custom effects first) and a custom effect saved from adjust. */
    private fun startSavingACustomEffect(): Pair<MainViewModel, EffectFromNode> {
        val vm = start().also { awaitStartReads(it) }
        vm.session.execute(parseProgram("(adjust $red :brightness 0.25)"))
        vm.editor.onSaveEffect.value()
        return vm to vm.session.customGroup.last() as EffectFromNode
    }

    private fun random(vm: MainViewModel) = vm.session.utilityGroup.effectsByName.getValue("random-effect") as RandomEffect

    /**
     * The random mode's Effect button (ModelActions 12 with variant "") puts another effect on the program each time, a
     * real variant of it (VariantEffect.getVariantList): never the effect list's preview, which brings a picture of its
     * own in place of the program's, nor the zero one, which changes nothing.
     */
    @Test
    fun theRandomModesEffectButtonPicksAnotherRealVariantEachTime() {
        // Once the start's reads are done: while they go on, the effects' group index (groupsByEffect) is rebuilt from scratch.
        val vm = start().also { awaitStartReads(it) }
        vm.session.execute(parseProgram(red))
        vm.editor.menuMode.value = PanelMode.RandomMode
        val picks = (1..300).map { ModelActions(vm, 12).G(""); random(vm).run { chosenEffect to chosenVariant } }
        assertTrue(picks.toString(), picks.map { it.first }.toSet().size > 1)
        val shown = picks.filter { (effect, variant) -> (effect as? VariantEffect)?.entries?.any { it is Variant && it.name == variant && (it.isPreview || it.isZero) } == true }
        assertTrue(shown.toString(), shown.isEmpty())
    }

    /**
     * The usage statistics (Settings > About: RenderStats) sync to the "usage" store that EditorViewModel takes as its
     * usageDataStore; each of them takes every snapshot of its store, so a setting written before the next sync must
     * not reach them (in the settings' store it put back the counts not yet synced: a confirmed edit counted 0).
     */
    @Test
    fun aConfirmedEditStaysCountedWhenASettingIsWrittenBeforeTheSync() {
        val vm = startShowingMainScreen().first.viewModel
        val usage = vm.editor.usageTracker
        @Suppress("UNCHECKED_CAST")
        val store = usage.dataStore as DataStore<Preferences>
        @Suppress("UNCHECKED_CAST")
        val confirmed = PrefKeys.confirmedCountKey as Preferences.Key<Int>
        // From here on each snapshot of the store holds 5, whenever the start's own writes land.
        runBlocking { store.edit { it[confirmed] = 5 } }
        waitUntil { (usage.sessionManager.renderStats as RenderStats).getConfirmedCount2() == 5 }
        vm.confirm()
        @Suppress("UNCHECKED_CAST")
        runBlocking { vm.persistent.dataStore.edit { it[PrefKeys.darkMode as Preferences.Key<Boolean>] = true } }
        runBlocking { syncPref(usage.timestampStore) }
        assertEquals(6, runBlocking { store.data.first()[confirmed] })
    }

    /**
     * The random tool follows the licence (collectVisibilityCoroutine): under Plus it picks Plus effects, never Pro ones;
     * and it picks among the effects that the menu's groups show: none of the hidden group's or the dev group's.
     */
    @Test
    fun theRandomToolPicksAmongTheShownEffectsThatTheLicenceAllows() {
        val vm = start()
        vm.persistent.settings.resolutionPrefs.licenseFlow.value = Availability.Plus
        val shown = (vm.session.groups.groups as List<*>).flatMap { (it as EffectGroup).getAllEffects() }.toSet()
        val tool = random(vm)
        val node = parseProgram(red).expr
        // A new pick each time, as the randomize action (EditorAction 13) asks for one
        fun pick() = tool.run { chosenEffect = null; chosenVariant = null; applyVariant(node, "0"); chosenEffect!! }
        waitUntil { pick().tier == Availability.Plus }
        val picks = (1..1000).map { pick() }
        val tiers = picks.map { it.tier }.toSet()
        assertTrue(tiers.toString(), Availability.Plus in tiers && Availability.Pro !in tiers)
        assertTrue(picks.filter { it !in shown }.map { it.effectName }.toString(), picks.all { it in shown })
    }

    /**
     * A custom effect saved from a program (EditorAction 11 and 10) takes the picture where the program's picture
     * enters it (DefaultShape.findParam: adjust's source, an image view), and read back at the next start it applies as
     * it was made.
     */
    @Test
    fun aSavedCustomEffectAppliesToThePictureItIsPutOnAlsoAfterARestart() {
        val (vm, made) = startSavingACustomEffect()
        assertEquals(listOf("source"), made.variableParams.map { (it as ExprParam).param.name })
        // Picked from the custom effects list (PickerCallbacks 16: ModelActions 10) over the blue picture
        vm.session.execute(parseProgram(blue))
        PickerCallbacks(vm.editor, 16).invoke(CustomEffectItem(made, made.expr))
        val applied = vm.session.stableExpr.node.toString()
        assertTrue(applied, applied.contains(parseProgram(blue).expr.toString()) && applied.contains("brightness 0.25"))
        assertFalse(applied, applied.contains("1.0 0.0 0.0 1.0") || applied.contains(":x 1.0 :y 0.0"))
        val next = start().session
        waitUntil { next.customGroup.isNotEmpty() }
        val read = next.customGroup.single() as EffectFromNode
        val picture = parseProgram(blue).expr
        assertEquals(made.applyVariant(picture, made.defaultVariant).toString(), read.applyVariant(picture, read.defaultVariant).toString())
    }

    /**
     * The settings' initial parameter group (its choice writes the settings store as StateSetterLambda 2) is the group
     * that the pickers of an edited effect open on (ViewModelCollector 8 hands their groups to ModelActions 26).
     */
    @Test
    fun theInitialParameterGroupSettingIsTheGroupThePickersOpenOn() {
        val vm = buildActivity().setup().get().viewModel
        StateSetterLambda(vm.persistent.dataStore, PrefKeys.paramGroupInit, 2).invoke("all")
        waitUntil { vm.persistent.settings.appPrefs.paramGroupInit.latestValue?.value == "all" }
        vm.session.execute(parseProgram("(adjust $red :brightness 0.25)"))
        vm.editor.menuMode.value = PanelMode.Edit
        waitUntil { shadowOf(Looper.getMainLooper()).idle(); (vm.editor.defaultPickerTarget.value as ParamGroupOfEffect).group == "all" }
        assertEquals("all", (vm.editor.defaultPickerTarget.value as ParamGroupOfEffect).group)
    }

    /**
     * An effect that lacks the settings' initial group ("main"), as a custom effect whose one parameter is its picture
     * ("sources"), opens its pickers on its first group (ModelActions 26's fallback).
     */
    @Test
    fun anEffectWithoutTheInitialParameterGroupOpensItsPickersOnItsFirstGroup() {
        val (vm, made) = startSavingACustomEffect()
        vm.session.execute(parseProgram(red))
        vm.editor.menuMode.value = PanelMode.Edit
        made.updateEffect(vm.editor, made.defaultVariant)
        waitUntil { shadowOf(Looper.getMainLooper()).idle(); (vm.editor.defaultPickerTarget.value as ParamGroupOfEffect).group == "sources" }
        assertEquals("sources", (vm.editor.defaultPickerTarget.value as ParamGroupOfEffect).group)
    }
}
