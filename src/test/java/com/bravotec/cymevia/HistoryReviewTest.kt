package com.bravotec.cymevia

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import app.actions.ModelActions
import app.dispatch2.SwitchLambda
import app.effect4.DebugStateLambda
import app.effects2.Effect
import app.effects2.EffectList
import app.effects2.NodeCacheKey
import app.effects2.PanelMode
import app.effects2.PreviewAndSaveAction
import app.effects2.SaveImageRequest
import expr.FunCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import parser.parseProgram

/**
 * The editing stacks under the editor's actions: an effect goes in at the selection of the program being edited, which
 * becomes the stable program (with its history entry) when the edit is confirmed; Cancel puts the stable one back.
 */
class HistoryReviewTest : ActivityTestBase() {
    private val red = "(flat :color (rgba 1.0 0.0 0.0 1.0))"

    private fun text(program: String) = parseProgram(program).expr.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainViewModel.group(name: String) = session.groups.first { (it as EffectList).name == name } as EffectList

    @Test
    fun cancelAfterPickingAGroupDropsItsEffect() {
        val vm = startShowingMainScreen().first.viewModel
        vm.session.execute(parseProgram(red))
        vm.editor.applyEffectGroup(vm.editor, vm.group("distort"), false, false)
        waitUntil { idle(); vm.session.currentExpr.node.toString() != text(red) }
        vm.editor.onCancel.value()
        idle()
        assertEquals(text(red), vm.session.stableExpr.node.toString())
        assertEquals(text(red), vm.session.currentExpr.node.toString())
    }

    @Test
    fun afterACancelAnEffectGoesOnTheWholeProgramAgain() {
        val vm = startShowingMainScreen().first.viewModel
        val program = "(pixel-sort :source $red)"
        vm.session.execute(parseProgram(program))
        // The program tree's click on the source, a group picked for it, and Cancel.
        ModelActions(vm, 0).G(NodeCacheKey(vm.session.lispEnv, (vm.session.currentExpr.node as FunCall).getNamedArgument("source")!!))
        vm.editor.applyEffectGroup(vm.editor, vm.group("distort"), false, false)
        waitUntil { idle(); vm.session.currentExpr.node.toString() != text(program) }
        vm.editor.onCancel.value()
        idle()
        // The effects bar in Edit mode (ApplyEffectJob): its effect takes the place of the edited one, the whole program.
        vm.editor.menuMode.value = PanelMode.Edit
        SwitchLambda(vm.editor, 9, vm.group("distort")).invoke(vm.session.effectsByName.getValue("WhirlEffect")!!)
        waitUntil { idle(); vm.session.leftStack.node.toString().startsWith("(whirl") }
        assertEquals("(whirl ${text(program)} )", vm.session.currentExpr.node.toString())
    }

    @Test
    fun anEffectPickedForASelectedPartOfTheProgramGoesInThatPart() {
        val vm = buildActivity().create().start().resume().get().viewModel
        vm.session.execute(parseProgram("(pixel-sort :source $red)"))
        // The program tree's click on the source (the selection handler that TreeLayout.DrawTree is handed).
        ModelActions(vm, 0).G(NodeCacheKey(vm.session.lispEnv, (vm.session.currentExpr.node as FunCall).getNamedArgument("source")!!))
        vm.editor.menuMode.value = PanelMode.Edit
        Effect.applyDefaultVariant(vm.session.effectsByName.getValue("PixelSort")!!, vm.editor)
        val program = vm.session.currentExpr.node.toString()
        assertTrue(program, program.startsWith("(pixel-sort") && Regex("pixel-sort").findAll(program).count() == 2 && program.contains("rgba 1.0 0.0 0.0 1.0"))
    }

    @Test
    fun anEffectTappedInAGroupsRowIsEditedAndBackKeepsIt() {
        val (activity, _) = startShowingMainScreen()
        val vm = activity.viewModel
        vm.session.execute(parseProgram(red))
        // The row's effect item (ChartUtils.EffectItem): SwitchLambda kind 9.
        SwitchLambda(vm.editor, 9, vm.group("basics")).invoke(vm.session.effectsByName.values.first { it.toString() == "flip-rotate-90" })
        waitUntil { idle(); vm.session.currentExpr.node.toString().startsWith("(flip-rotate-90") }
        assertEquals(PanelMode.Edit, vm.editor.menuMode.value)
        activity.onBackPressed()
        idle()
        assertTrue(vm.session.stableExpr.node.toString().startsWith("(flip-rotate-90"))
    }

    @Test
    fun theRandomModesEffectIsWhatTheExportSaves() {
        val vm = buildActivity().create().start().resume().get().viewModel
        vm.session.execute(parseProgram(red))
        vm.editor.menuMode.value = PanelMode.RandomMode
        // The random mode's "Effect" button: a variant of the random effect (ModelActions 12), which it keeps in the history.
        ModelActions(vm, 12).G("")
        vm.editor.onSaveLocal.value()
        val saved = (vm.editor.touchPoint.value as SaveImageRequest).expr.toString()
        assertNotEquals(text(red), saved)
        assertEquals(vm.session.currentExpr.node.toString(), saved)
    }

    @Test
    fun randomModesPicksStayOutOfTheEditorsHistoryUntilOneIsConfirmed() {
        val vm = startShowingMainScreen().first.viewModel
        vm.session.execute(parseProgram(red))
        // The menu's Random Mode (DebugStateLambda 5) picks a random effect, and its Effect button (9) another one.
        DebugStateLambda(vm.editor, 5).invoke()
        DebugStateLambda(vm.editor, 9).invoke()
        val picked = vm.session.currentExpr.node.toString()
        // Undo shows the first pick; the program before random mode stays the stable one, which Cancel would put back.
        vm.editor.onUndo.value()
        assertEquals(text(red), vm.session.stableExpr.node.toString())
        vm.editor.onRedo.value()
        vm.confirm()
        assertEquals(picked, vm.session.stableExpr.node.toString())
        vm.editor.onUndo.value()
        assertEquals(text(red), vm.session.currentExpr.node.toString())
    }

    @Test
    fun anEffectChosenInEditModeRightAfterARunAnUndoOrARedoGoesOnTheProgramShown() {
        val vm = buildActivity().create().start().resume().get().viewModel
        val blue = "(flat :color (rgba 0.0 0.0 1.0 1.0))"
        vm.session.execute(parseProgram(red))
        vm.session.execute(parseProgram(blue))
        vm.editor.menuMode.value = PanelMode.Edit
        /**
         * The effects bar in Edit mode (ApplyEffectJob): the chosen effect takes the place of the edited one. The program
         * once the viewed one, set last, holds [color].
         */
        fun whirlOn(color: String): String {
            SwitchLambda(vm.editor, 9, vm.group("distort")).invoke(vm.session.effectsByName.getValue("WhirlEffect")!!)
            waitUntil { idle(); vm.session.leftStack.node.toString().let { it.startsWith("(whirl") && it.contains(color) } }
            return vm.session.currentExpr.node.toString()
        }
        assertEquals("(whirl ${text(blue)} )", whirlOn("rgba 0.0 0.0 1.0"))
        vm.editor.onUndo.value()
        assertEquals("(whirl ${text(red)} )", whirlOn("rgba 1.0 0.0 0.0"))
        vm.editor.onRedo.value()
        assertEquals("(whirl ${text(blue)} )", whirlOn("rgba 0.0 0.0 1.0"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theEffectListsPreviewsFollowANewProgram() {
        val activity = buildActivity().create().start().resume().get()
        val vm = activity.viewModel
        val crop = vm.session.effectsByName.getValue("CropAndResizeRel")!!
        /** A picture of one colour, loaded as the program; then the crop's preview (PreviewAndSaveAction 0): its colour. */
        fun previewOn(color: Int): Int {
            val file = java.io.File(activity.cacheDir, "picture$color.png")
            file.outputStream().use { Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            vm.session.execute(parseProgram("(load-image \"${Uri.fromFile(file)}\")"))
            var preview: ImageBitmap? = null
            (vm.editor.filterAmount.value as PreviewAndSaveAction).B(crop, crop.defaultVariant, ma.k_2 { preview = it as ImageBitmap; Unit })
            waitUntil { idle(); preview != null }
            return preview!!.asAndroidBitmap().getPixel(0, 0)
        }
        assertEquals(Color.RED, previewOn(Color.RED))
        assertEquals(Color.BLUE, previewOn(Color.BLUE))
    }
}
