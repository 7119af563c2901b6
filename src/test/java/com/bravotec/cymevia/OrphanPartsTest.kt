package com.bravotec.cymevia

import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.actions.AppScreensKt
import app.preferences2.PrefKeys
import compose.runtime.internal.ApplierImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ui.AbstractModifier
import java.time.Duration

/** Jobs built from first-commit pieces that nothing placed before, run from the started editor. */
class OrphanPartsTest : ActivityTestBase() {
    private fun nodes(node: LayoutNode): Sequence<LayoutNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it as LayoutNode) }

    /** The click of the innermost clickable node that shows the text [label]. */
    private fun clickOf(root: LayoutNode, label: String): Function0<*>? = nodes(root)
        .filter { node -> nodes(node).any { it.text == label } }
        .mapNotNull { node -> ((node.modifier as? AbstractModifier)?.elements() ?: listOf()).firstOrNull { it.kind == "clickable" } }
        .lastOrNull()?.values?.get(0) as Function0<*>?

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Composes MainScreen again, as a change that it reads does (a write to a stand-in state schedules nothing): the
     * content that the activity lends the editor is handed on in a new block.
     */
    private fun recompose(activity: MainActivity) {
        val lent = activity.viewModel.editor.activityContent.value
        activity.viewModel.editor.activityContent.value = { lent() }
        idle()
    }

    /**
     * The settings' sections show their titles over their settings (TitledContentLambda 0); a choice setting shows the
     * chosen option, opens its options (OptionContentLambda 2) and puts the one chosen into the settings store.
     */
    @Test
    fun aSettingsChoiceOpensItsOptionsAndTheChosenOneGoesIntoTheSettingsStore() {
        val (activity, content) = startShowingMainScreen()
        activity.viewModel.openSettings()
        idle()
        val root = (content.applier as ApplierImpl).root
        val export = nodes(root).first { it.children.isNotEmpty() && (it.children[0] as LayoutNode).text == "Export" }
        assertTrue(nodes(export).any { it.text == "Image format" })
        assertTrue(root.texts().contains("JPEG"))
        assertNull(clickOf(root, "PNG"))
        clickOf(root, "Image format")!!.invoke()
        recompose(activity)
        clickOf(root, "PNG")!!.invoke()
        recompose(activity)
        @Suppress("UNCHECKED_CAST")
        val store = AppScreensKt.getSettingsDataStore2(activity) as DataStore<Preferences>
        assertEquals("PNG", runBlocking { store.data.first()[PrefKeys.imageFormat as Preferences.Key<String>] })
        assertFalse(root.texts().contains("JPEG"))
    }
}
