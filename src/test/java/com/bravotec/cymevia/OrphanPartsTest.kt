package com.bravotec.cymevia

import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.actions.AppScreensKt
import app.preferences2.PrefKeys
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

    /** The values of the first element of [kind] under the innermost node that shows the text [label] and holds one. */
    private fun valuesOf(root: LayoutNode, label: String, kind: String): Array<Any?>? = nodes(root)
        .filter { node -> nodes(node).any { it.text == label } }
        .mapNotNull { node ->
            nodes(node).flatMap { ((it.modifier as? AbstractModifier)?.elements() ?: listOf()).asSequence() }.firstOrNull { it.kind == kind }
        }
        .lastOrNull()?.values

    private fun clickOf(root: LayoutNode, label: String) = valuesOf(root, label, "clickable")?.get(0) as Function0<*>?

    @Suppress("UNCHECKED_CAST")
    private fun <T> setting(activity: MainActivity, key: Preferences.Key<*>): T? = runBlocking {
        (AppScreensKt.getSettingsDataStore2(activity) as DataStore<Preferences>).data.first()[key as Preferences.Key<T>]
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * The settings' sections show their titles over their settings (TitledContentLambda 0); a choice setting shows the
     * chosen option, opens its options (OptionContentLambda 2) and puts the one chosen into the settings store.
     */
    @Test
    fun aSettingsChoiceOpensItsOptionsAndTheChosenOneGoesIntoTheSettingsStore() {
        val (activity, _, root) = startOnTheSettings()
        val export = nodes(root).first { it.children.isNotEmpty() && (it.children[0] as LayoutNode).text == "Export" }
        assertTrue(nodes(export).any { it.text == "Image format" })
        assertTrue(root.texts().contains("JPEG"))
        assertNull(clickOf(root, "PNG"))
        clickOf(root, "Image format")!!.invoke()
        idle()
        clickOf(root, "PNG")!!.invoke()
        idle()
        assertEquals("PNG", setting<String>(activity, PrefKeys.imageFormat))
        // The screen follows the store's data off the main thread.
        assertTrue(waitUntil { idle(); !root.texts().contains("JPEG") })
    }

    /** A setting's switch and slider show what the settings store holds and write a change into it (StateSetterLambda 0 and 1). */
    @Test
    fun aSettingsSwitchAndSliderWriteTheSettingsStore() {
        val (activity, _, root) = startOnTheSettings()
        val fling = valuesOf(root, "Fling parameters", "toggleable")!!
        assertEquals(true, fling[0])
        (fling[1] as (Any?) -> Any?)(false)
        (valuesOf(root, "Interface scaling", "slider")!![3] as (Any?) -> Any?)(1.5f)
        idle()
        assertEquals(false, setting<Boolean>(activity, PrefKeys.parametersCanBeFlung))
        assertEquals(1.5f, setting<Float>(activity, PrefKeys.globalScaling))
        waitUntil { idle(); valuesOf(root, "Fling parameters", "toggleable")!![0] == false && valuesOf(root, "Interface scaling", "slider")!![0] == 1.5f }
        assertEquals(false, valuesOf(root, "Fling parameters", "toggleable")!![0])
        assertEquals(1.5f, valuesOf(root, "Interface scaling", "slider")!![0])
    }

    /** On a first start the settings show the store's defaults: no dark mode, the interface at its size, two-finger turns on, 10 ms a frame. */
    @Test
    fun onAFirstStartTheSettingsShowTheirDefaults() {
        val (_, _, root) = startOnTheSettings()
        val rows = listOf("Dark mode" to "toggleable", "Interface scaling" to "slider", "Rotate the canvas with two fingers" to "toggleable",
            "Rotate parameters with two fingers" to "toggleable", "Preview frame compute time (ms)" to "slider")
        val shown = { rows.map { (label, kind) -> valuesOf(root, label, kind)?.get(0) } }
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); null !in shown() }
        assertEquals(listOf(false, 1.0f, true, true, 10.0f), shown())
    }
}
