package com.bravotec.cymevia

import android.os.Looper
import android.view.ViewConfiguration
import androidx.compose.ui.platform.AndroidViewConfiguration
import app.effects2.EffectGroup
import app.effects2.PanelMode
import app.effects4.MobiusTorus
import compose.runtime.internal.ApplierImpl
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import parser.parseProgram
import java.time.Duration
import ui.AbstractModifier

/** First-commit parts that the started editor now starts, registers or hands on. */
class WiredPartsTest : ActivityTestBase() {
    /** The nodes of the tree under [node], depth first. */
    private fun nodes(node: LayoutNode): Sequence<LayoutNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it as LayoutNode) }

    private fun elements(node: LayoutNode) = (node.modifier as? AbstractModifier)?.elements() ?: listOf()

    /** The started editor's screen once its effect list shows the groups (the licence-sorted list is set off the main thread). */
    private fun startShowingTheGroups(): Pair<MainActivity, LayoutNode> {
        val (activity, composer) = startShowingMainScreen()
        val root = (composer.applier as ApplierImpl).root
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); nodes(root).any { node -> elements(node).any { it.values.getOrNull(1) is EffectGroup } } }
        return activity to root
    }

    @Test
    fun theToolsRowsEraserPutsTheEraserOnTheProgram() {
        // The effect list as the started editor shows it in Menu mode.
        val (activity, root) = startShowingTheGroups()
        val vm = activity.viewModel
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        // The basics row's last button: the innermost clickable control that shows the eraser.
        val eraser = nodes(root).last { node ->
            elements(node).any { it.kind == "clickable" } && nodes(node).any { n -> n.text == "eraser" || elements(n).any { it.kind == "icon" && it.values[1] == "eraser" } }
        }
        (elements(eraser).first { it.kind == "clickable" }.values[0] as Function0<*>).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The effect is applied off the main thread.
        waitUntil { vm.session.currentExpr.node.toString().startsWith("(eraser") }
        val program = vm.session.currentExpr.node.toString().takeIf { it.startsWith("(eraser") }
        assertTrue(vm.session.currentExpr.node.toString(), program != null && program.contains("rgba 1.0 0.0 0.0 1.0"))
    }

    @Test
    fun theEffectListsEmptyCustomGroupChangesNothing() {
        val (activity, root) = startShowingTheGroups()
        val vm = activity.viewModel
        vm.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        // The custom group's card: no custom effect has been made, so the group is empty.
        val card = nodes(root).flatMap { elements(it) }
            .first { it.kind == "clickable" && (it.values.getOrNull(1) as? EffectGroup)?.name == "custom" }
        assertTrue((card.values[1] as EffectGroup).isEmpty())
        (card.values[0] as Function0<*>).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // No effect resolves from it: the editor stays in Menu mode with its program.
        assertEquals(PanelMode.Menu, vm.editor.menuMode.value)
        assertTrue(vm.session.currentExpr.node.toString().startsWith("(flat"))
    }

    /** The started editor with the distort group opened from its effect list (Edit mode: the group's effect bar). */
    private fun openTheDistortGroup(): Pair<MainActivity, LayoutNode> {
        val (activity, root) = startShowingTheGroups()
        click(root) { node -> elements(node).any { (it.values.getOrNull(1) as? EffectGroup)?.name == "distort" } }
        // The bar shows once the editor's pickers are loaded (after their debounce, on the main thread).
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); nodes(root).any { it.text == "helix-waves" } }
        return activity to root
    }

    /** Clicks the first clickable node that [shows]. */
    private fun click(root: LayoutNode, shows: (LayoutNode) -> Boolean) {
        (nodes(root).filter(shows).flatMap { elements(it) }.first { it.kind == "clickable" }.values[0] as Function0<*>).invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theEffectBarAppliesTheGroupsEffectThatIsTapped() {
        val (activity, root) = openTheDistortGroup()
        // The bar's third effect replaces the group's first one in the edit.
        click(root) { it.text == "bump" }
        waitUntil { activity.viewModel.session.currentExpr.node.toString().startsWith("(bump") }
        assertEquals(PanelMode.Edit, activity.viewModel.editor.menuMode.value)
    }

    @Test
    fun anEffectThatTheLicenceDoesNotGrantOpensThePurchaseScreen() {
        val (activity, root) = openTheDistortGroup()
        // The billing stand-in answers unpaid: radial-shimmer (Pro) shows in RequiredSection, whose tap opens the
        // purchase screen; the effect is not applied.
        val section = nodes(root).first { it.text == "radial-shimmer" }.parent as LayoutNode
        tap(section, AndroidViewConfiguration(ViewConfiguration.get(activity)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("purchase", activity.viewModel.editor.navController!!.currentDestination?.route)
        assertTrue(activity.viewModel.session.currentExpr.node.toString().startsWith("(whirl"))
    }

    @Test
    fun aRayMarchedShapesShaderPassesTheSdfsOwnParametersOn() {
        // The GLSL of the 3D group's Mobius torus: rayMarch and normal take the sdf's own parameters and hand them to sdf.
        val glsl = MobiusTorus.INSTANCE.getExtraInputs().joinToString("\n").replace(" ", "")
        assertTrue(glsl, glsl.contains("vec3rayMarch(vec3p0,vec3dir,floatside,floatradius,intcount,floatroundness,floatangle,floatseparation)"))
        assertTrue(glsl, glsl.contains("sdf(p0,radius,count,roundness,angle,separation)"))
    }

    @Test
    fun aNewTexturesRoomIsMadeOnTheRenderersThread() {
        val gl = buildActivity().setup().get().viewModel.renderContext
        val textures = gl.textureManager!!
        val glThread = runBlocking(gl.renderer!!.dispatcher) { Thread.currentThread() }
        // Room for one 10 x 10 texture: making the second deletes the first.
        textures.budget.limit = 100
        val first = runBlocking { textures.allocateTexture(gl.renderer!!.dispatcher, 10, 10) }
        var deletedOn: Thread? = null
        first.addObserver { deletedOn = Thread.currentThread() }
        runBlocking { textures.allocateTexture(gl.renderer!!.dispatcher, 10, 10) }
        assertTrue(first.deleted)
        assertEquals(glThread, deletedOn)
    }
}
