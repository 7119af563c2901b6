package com.bravotec.cymevia

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import app.effects2.NodeActionCallback
import app.effects2.PanelMode
import compose.runtime.internal.ApplierImpl
import e0.x_2
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ui.AbstractModifier
import java.time.Duration

/**
 * MainActivity created, started, resumed and made visible, with the stand-in composer of the content that MainScreen
 * shows (it is remembered in MainScreen: found in the real composition's slot table, which the content view records).
 */
internal fun ActivityTestBase.startShowingMainScreen(): Pair<MainActivity, x_2> {
    val controller = buildActivity().create()
    val tables = HashSet<CompositionData>()
    controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        .setTag(androidx.compose.ui.R.id.inspection_slot_table_set, tables)
    val activity = controller.start().postCreate(null).resume().visible().get()
    fun groups(group: CompositionGroup): Sequence<CompositionGroup> = sequenceOf(group) + group.compositionGroups.asSequence().flatMap(::groups)
    return activity to tables.asSequence().flatMap { it.compositionGroups }.flatMap(::groups).flatMap { it.data }.filterIsInstance<x_2>().first()
}

/** The started editor showing its settings (the "settings" route): the activity, MainScreen's composer and its root. */
internal fun ActivityTestBase.startOnTheSettings() = startShowingMainScreen().let { (activity, content) ->
    activity.viewModel.openSettings()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    Triple(activity, content, (content.applier as ApplierImpl).root)
}

/** The editor's frame as the started editor composes it: the top bar's panels. */
class EditorFramePanelsTest : ActivityTestBase() {
    /** The click of the control that shows the icon or text [label] in the tree under [node]. */
    private fun clickOf(node: LayoutNode, label: String): Function0<*>? {
        val elements = (node.modifier as? AbstractModifier)?.elements() ?: listOf()
        val click = elements.firstOrNull { it.kind == "clickable" }
        fun shows(n: LayoutNode): Boolean = n.text == label ||
            ((n.modifier as? AbstractModifier)?.elements() ?: listOf()).any { it.kind == "icon" && it.values[1] == label } ||
            n.children.any { shows(it as LayoutNode) }
        if (click != null && shows(node)) return click.values[0] as Function0<*>
        return node.children.firstNotNullOfOrNull { clickOf(it as LayoutNode, label) }
    }

    /** The started editor in Edit mode, its top bar's star clicked. */
    private fun openTheStarsScreen(): Pair<MainActivity, x_2> {
        val (activity, content) = startShowingMainScreen()
        val editor = activity.viewModel.editor
        // The edit that RetainedModelSync posts opens the effect tree (off the main thread); Edit mode's narrow top bar shows it.
        editor.menuItems.value = NodeActionCallback(activity.viewModel.model.currentExpr.node, activity.viewModel, 1)
        waitUntil { editor.lastError.value != null }
        editor.menuMode.value = PanelMode.Edit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        clickOf((content.applier as ApplierImpl).root, "Create Effect")!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity to content
    }

    @Test
    fun theTopBarsStarOpensTheCustomEffectCreation() {
        assertEquals("create_custom_effect", openTheStarsScreen().first.viewModel.editor.navController!!.currentDestination?.route)
    }

    /** The star's screen's Cancel (DebugStateLambda 3) closes it and saves no custom effect. */
    @Test
    fun cancelOnTheStarsScreenClosesItAndSavesNoEffect() {
        val (activity, content) = openTheStarsScreen()
        val custom = activity.viewModel.session.customGroup.size
        clickOf((content.applier as ApplierImpl).root, "Cancel")!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("main", activity.viewModel.editor.navController!!.currentDestination?.route)
        assertEquals(custom, activity.viewModel.session.customGroup.size)
    }

    @Test
    fun backOnTheStarsScreenClosesItAndEditingGoesOn() {
        val (activity, _) = openTheStarsScreen()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("main", activity.viewModel.editor.navController!!.currentDestination?.route)
        assertEquals(PanelMode.Edit, activity.viewModel.editor.menuMode.value)
    }
}
