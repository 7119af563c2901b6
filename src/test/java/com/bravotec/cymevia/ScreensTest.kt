package com.bravotec.cymevia

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.actions.EffectScreenLambda
import app.actions.AppScreensKt
import app.actions.PickerCallbacks
import app.cache2.AppLogger
import app.effects2.Bookmark
import app.effects2.EffectFromNode
import app.effects2.NodeCacheKey
import app.imagefx.ui.CustomGroupPanel
import app.selector.CustomEffectItem
import app.selector.BookmarksScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import parser.parseProgram

/** The screens that the main menu opens, composed on the stand-in runtime as their routes compose them. */
class ScreensTest : ActivityTestBase() {
    /** A started editor, once it has read back the saves it found. */
    private val activity = buildActivity().create().start().resume().get().also { awaitStartReads(it.viewModel) }
    private val composer = compose.runtime.internal.x_2(compose.runtime.internal.ApplierImpl())

    /** The texts that a pass of a screen shows (a navigator provided, as MainScreen provides the app's). */
    private fun show(screen: (e0.i_2) -> Unit): List<String> {
        composer.reset()
        runtime.ComposeRuntime.provideValues(arrayOf(AppScreensKt.fontLocal.b(NavHostController(activity))),
            { c: Any?, _: Any? -> screen(c as e0.i_2) }, composer, 0)
        return (composer.applier as compose.runtime.internal.ApplierImpl).root.texts()
    }

    /** The navigator's entry of a route, as the navigation host hands it to the route's content. */
    private fun entry(route: String) = NavHostController(activity).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(route) { composable(route) {} }
    }.currentBackStackEntry!!

    @Test
    fun theLogScreenListsWhatTheLoggerHolds() {
        AppLogger.error("ScreensTest", "no picture at content://none")
        val log = entry("log")
        assertTrue(show { EffectScreenLambda(1).destination(log, it) }.contains("E/ScreensTest: no picture at content://none"))
    }

    /** The session's holders reach the editor (EditorViewModel2's onEffectChanged: RetainedModelSync). */
    @Test
    fun aProgramRunSetsTheEditorsCurrentEntry() {
        val vm = activity.viewModel
        vm.session.execute(parseProgram("(flat :color (rgba 0.0 0.0 1.0 1.0))"))
        val entry = { (vm.editor.lastError.value as NodeCacheKey?)?.node }
        waitUntil { entry() == vm.session.currentExpr.node }
        assertEquals(vm.session.currentExpr.node, entry())
    }

    @Test
    fun aBookmarkIsListedPickingItMakesItTheProgramAndDeletingItTakesItOut() {
        val vm = activity.viewModel
        val screen = { c: e0.i_2 -> BookmarksScreen(vm.editor, c, 72) }
        assertTrue(show(screen).contains("No bookmarks"))
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        vm.editor.onBookmark.value()
        val bookmark = vm.session.expressionRegistry.items.single() as Bookmark
        var listed = emptyList<String>()
        assertTrue(waitUntil { listed = show(screen); listed.contains(bookmark.name) })
        // The empty list's label only while the list is empty: not in the pass that lists the bookmark
        assertFalse(listed.contains("No bookmarks"))
        // The card's pick (PickerCallbacks 14: bookmarkSecondaryAction, ModelActions 9) and delete (13: glowColor)
        vm.session.execute(parseProgram("(flat :color (rgba 0.0 0.0 1.0 1.0))"))
        PickerCallbacks(vm.editor, 14).invoke(bookmark)
        assertEquals(bookmark.expr.toString(), vm.session.stableExpr.node.toString())
        PickerCallbacks(vm.editor, 13).invoke(bookmark)
        assertTrue(vm.session.expressionRegistry.items.isEmpty())
    }

    @Test
    fun aSavedCustomEffectIsListedPickingItAppliesItAndDeletingItTakesItOut() {
        val vm = activity.viewModel
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        waitUntil { vm.editor.lastError.value != null }
        vm.editor.onSaveEffect.value()
        val effect = vm.session.customGroup.last() as EffectFromNode
        val screen = { c: e0.i_2 -> CustomGroupPanel(vm.editor, vm.session.customGroup, c, 72) }
        assertTrue(show(screen).containsAll(listOf("Custom effects", effect.name)))
        // The list's pick (PickerCallbacks 16: effectSecondaryAction, ModelActions 10) applies it
        vm.session.execute(parseProgram("(flat :color (rgba 0.0 0.0 1.0 1.0))"))
        PickerCallbacks(vm.editor, 16).invoke(CustomEffectItem(effect, effect.expr))
        assertTrue(vm.session.stableExpr.node.toString().contains(effect.name))
        // The list's delete (PickerCallbacks 15: gapLength, ModelActions 14)
        PickerCallbacks(vm.editor, 15).invoke(CustomEffectItem(effect, effect.expr))
        assertFalse(show(screen).contains(effect.name))
    }
}
