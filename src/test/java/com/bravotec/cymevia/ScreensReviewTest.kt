package com.bravotec.cymevia

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.compositionContext
import compose.runtime.internal.ApplierImpl
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ui.AbstractModifier
import java.time.Duration

/** The navigation host's screens as the started editor shows them, and leaving them again. */
class ScreensReviewTest : ActivityTestBase() {
    /** The click of the node under [node] that shows the text [label] itself or in its children. */
    private fun clickOf(node: LayoutNode, label: String): Function0<*>? {
        val click = ((node.modifier as? AbstractModifier)?.elements() ?: listOf()).firstOrNull { it.kind == "clickable" }
        fun shows(n: LayoutNode): Boolean = n.text == label || n.children.any { shows(it as LayoutNode) }
        if (click != null && shows(node)) return click.values[0] as Function0<*>
        return node.children.firstNotNullOfOrNull { clickOf(it as LayoutNode, label) }
    }

    /**
     * The video screen's Cancel goes back to the editor, which drops the video request (NavigationListener) while the
     * leaving screen is still composed: the composition goes on (an error there stops the window's recomposer).
     */
    @Test
    fun theVideoScreensCancelGoesBackToTheEditor() {
        val (activity, content) = startShowingMainScreen()
        val editor = activity.viewModel.editor
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        editor.navController!!.navigate("video")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        clickOf((content.applier as ApplierImpl).root, "Cancel")!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("main", editor.navController!!.currentDestination?.route)
        assertEquals(null, editor.gestureState.value)
        assertEquals(Recomposer.State.Idle, (view.compositionContext as Recomposer).currentState.value)
    }
}
