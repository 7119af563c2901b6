package com.bravotec.cymevia

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import app.actions.ModelActions
import app.actions.PickerCallbacks
import app.effect4.ParamOfExprFactory
import app.effect4.ParamOfExprWithDepth
import app.effect4.ViewModelActionLambda
import app.effects2.Bookmark
import app.effects2.DefaultShape
import app.effects2.EditorAction
import app.effects2.EffectFromNode
import app.effects2.TextureAndFrame
import app.storage.DocumentStore
import expr.ExprLambda
import expr.ExprNode
import expr.Value
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import linalg.Vector2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import parser.parseProgram
import plot.geometry.EvalResult
import java.io.File
import java.time.Duration

/** What the editor keeps between runs: made in a started editor, read back by the next one after a restart. */
class RestartReviewTest : ActivityTestBase() {
    /**
     * Every saved bookmark and custom effect is read back at the next start, in the order they were made: the storage
     * reads its saves one at a time, in the order that it lists them (DocumentStore).
     */
    @Test
    fun theBookmarksAndCustomEffectsAreAllReadBackInTheirOrder() {
        val first = buildActivity().create().start().resume()
        val made = first.get().viewModel
        // The start reads back the saves it finds (onStart: loadEffects clears the custom group first); the saves follow.
        awaitStartReads(made)
        for (i in 1..30) {
            made.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 ${i / 100.0} 1.0))"))
            made.editor.onBookmark.value()
            made.editor.onSaveEffect.value()
            // A bookmark is saved under the millisecond it was made in.
            Thread.sleep(2)
        }
        fun kept(vm: MainViewModel) =
            vm.session.expressionRegistry.items.map { (it as Bookmark).name } to vm.session.customGroup.map { it.effectName }
        val saved = kept(made)
        waitUntil { DocumentStore.store.scope.coroutineContext.job.children.none() }
        first.pause().stop().destroy()
        val next = buildActivity().create().start().resume().get().viewModel
        waitUntil { next.session.expressionRegistry.items.size >= 30 && next.session.customGroup.size >= 30 }
        assertEquals(saved, kept(next))
    }

    /**
     * A custom effect named with a quote and a backslash (the create screen's start, its name field and its OK) is read
     * back under that name at the next start: the save writes the name escaped, as the reader takes a string.
     */
    @Test
    fun aCustomEffectNamedWithAQuoteIsReadBackUnderItsName() {
        val first = buildActivity().create().start().resume()
        val made = first.get().viewModel
        val name = "Say \"hi\" a\\b"
        made.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        (made.editor.shadowBlur.value as EditorAction).invoke()
        PickerCallbacks(made.editor, 1).postString(name)
        (made.editor.strike.value as EditorAction).invoke()
        waitUntil { DocumentStore.store.scope.coroutineContext.job.children.none() }
        first.pause().stop().destroy()
        val next = buildActivity().create().start().resume().get().viewModel
        waitUntil { next.session.customGroup.isNotEmpty() }
        assertEquals(listOf(name), next.session.customGroup.map { (it as EffectFromNode).name })
    }

    /**
     * A custom effect made from [program] on the create screen (EditorAction 11, then 10 on OK) with the parameters that
     * [checks] picks among those the screen lists checked (ViewModelActionLambda 2).
     */
    private fun customEffect(vm: MainViewModel, program: String, checks: (List<ParamOfExprWithDepth>) -> List<ParamOfExprWithDepth>): EffectFromNode {
        awaitStartReads(vm)
        vm.session.execute(parseProgram(program))
        (vm.editor.shadowBlur.value as EditorAction).invoke()
        val entries = DefaultShape.collectFilters(vm.editor.pendingBitmap.value as ExprNode, vm.session.lispEnv,
            ExprLambda.PARAM_FALSE, ExprLambda.NODE_FALSE, ParamOfExprFactory.INSTANCE)
        for (entry in checks(entries.map { it as ParamOfExprWithDepth }))
            ViewModelActionLambda(vm.editor, false, vm.editor.sourceNodeRef.value as Set<*>, entry).perform()
        (vm.editor.strike.value as EditorAction).invoke()
        return vm.session.customGroup.last() as EffectFromNode
    }

    /** The next start's view model, once the started one has written its saves and stopped. */
    private fun restart(started: ActivityController<MainActivity>): MainViewModel {
        waitUntil { DocumentStore.store.scope.coroutineContext.job.children.none() }
        started.pause().stop().destroy()
        return buildActivity().create().start().resume().get().viewModel
    }

    /**
     * A custom effect that leaves variable the colour of the second of two equal calls (the same flat colour as the
     * eraser's picture and background) leaves that one variable when it is read back at the next start: the save counts
     * the parameter in its own call, not in the equal one before it.
     */
    @Test
    fun aCustomEffectWithTheSecondOfTwoEqualCallsColourLeftVariableIsReadBackTheSame() {
        val first = buildActivity().create().start().resume()
        val red = "(flat :color (rgba 1.0 0.0 0.0 1.0))"
        val made = customEffect(first.get().viewModel, "(eraser $red :sourceBkg $red)") { entries -> listOf(entries.filter { it.param.name == "color" }[1]) }
        val picture = parseProgram("(load-image \"file:///b.png\")").expr
        val applied = made.applyVariant(picture, made.defaultVariant).toString()
        val next = restart(first)
        waitUntil { next.session.customGroup.isNotEmpty() }
        assertEquals(listOf(applied), next.session.customGroup.map { it.applyVariant(picture, it.defaultVariant).toString() })
    }

    /**
     * A custom effect that leaves a parameter variable, put on its program from its card (ModelActions 10) and
     * bookmarked, is read back in the bookmark at the next start (its lambda's parameters as they print): a colour's red
     * (a number: #<number>), adjust's brightness (defined on the whole line: (-Infinity Infinity)), a star's inner radius
     * (named radius, as its shader reads it) and a palette (its type #<array <rgba>>, its default a list of colours:
     * (array (rgba ...) ...)).
     */
    @Test
    fun aBookmarkOfACustomEffectWithAParameterLeftVariableIsReadBack() {
        val first = buildActivity().create().start().resume()
        val vm = first.get().viewModel
        for ((program, checks) in listOf<Pair<String, (List<ParamOfExprWithDepth>) -> List<ParamOfExprWithDepth>>>(
                "(flat :color (rgba 1.0 0.0 0.0 1.0))" to { entries -> entries.filter { it.param.name == "x" } },
                "(adjust (flat :color (rgba 1.0 0.0 0.0 1.0)) :brightness 0.2)" to { entries -> entries.filter { it.param.name == "brightness" } },
                "(shape-star (flat :color (rgba 1.0 0.0 0.0 1.0)))" to { entries -> listOf(entries.single { it.param.displayName() == "inner radius" }) },
                "(palette-posterize-lp (flat :color (rgba 1.0 0.0 0.0 1.0)))" to { entries -> entries.filter { it.param.name == "palette" } })) {
            (vm.editor.effectSecondaryAction.value as ModelActions).G(customEffect(vm, program, checks))
            vm.editor.onBookmark.value()
            // A bookmark is saved under the millisecond it was made in.
            Thread.sleep(2)
        }
        val saved = vm.session.expressionRegistry.items.map { (it as Bookmark).name }
        val next = restart(first)
        waitUntil { next.session.expressionRegistry.items.size >= saved.size }
        assertEquals(saved, next.session.expressionRegistry.items.map { (it as Bookmark).name })
    }

    /**
     * A picture opened from another app (the intent's data) is loaded once: the program edited after it stays when the
     * activity is made again for a configuration change (a turn of the screen), which hands it the same intent.
     */
    @Test
    fun anEditAfterAnOpenedPictureStaysWhenTheScreenTurns() {
        val picture = Uri.parse("content://media/external/images/media/7")
        val started = buildActivity(Intent(Intent.ACTION_VIEW, picture)).create().start().resume()
        val vm = started.get().viewModel
        assertEquals("load-image", vm.session.stableExpr.node.toString().substringAfter('(').substringBefore(' '))
        val edited = parseProgram("(flat :color (rgba 0.0 0.0 1.0 1.0))")
        vm.session.execute(edited)
        turn(started)
        assertEquals(edited.expr.toString(), started.get().viewModel.session.stableExpr.node.toString())
    }

    /**
     * A program set while the editor is stopped is shown when it starts again: the stop deleted the renderer's textures,
     * and the canvas, finding the shown picture's texture deleted (SurfaceLambda 1), has the viewed program evaluated
     * again (serviceNotifyDeletedResultTexture).
     */
    @Test
    fun aProgramSetWhileTheEditorIsStoppedIsShownWhenItStartsAgain() {
        val started = buildActivity().setup()
        val vm = started.get().viewModel
        // The shown picture in a texture of the renderer's, as ModelUpdateAction 1 hands it on (OpenGL makes none here).
        vm.editor.lastRef.value = TextureAndFrame(vm.renderContext.textureManager!!.obtainTexture(4, 4), EvalResult(Vector2(4f, 4f)))
        started.pause().stop()
        vm.session.execute(parseProgram("(+ 1.0 2.0)"))
        started.start().resume()
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (vm.editor.frameCount.value as? Value)?.payload == 3.0 })
    }

    /** The screen turned: the activity is made again for the configuration change, with the view models kept. */
    private fun turn(started: ActivityController<MainActivity>) {
        started.configurationChange(Configuration(started.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        ShadowLooper.idleMainLooper()
    }

    /**
     * The activity made again when the screen turns shows the editor (MainScreen's readiness: the content ready and the
     * view model started) and is the one that the editor's actions use (Load Media asks it to pick a picture).
     */
    @Test
    fun theActivityMadeAgainWhenTheScreenTurnsShowsTheEditorAndTakesItsActions() {
        val started = buildActivity().setup()
        turn(started)
        val activity = started.get()
        assertEquals(true, runBlocking { withTimeoutOrNull(30_000) { activity.readyFlow.first { it } } })
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.viewModel.editor.onLoadImage.value()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult?.intent?.action)
    }

    /**
     * A cache index of the last run that can't be read back (here an entry whose id is not a number) is only logged by
     * the next start (onStart's catch): the editor shows.
     */
    @Test
    fun aCacheIndexThatCannotBeReadBackLeavesTheEditorStarting() {
        File(RuntimeEnvironment.getApplication().filesDir, "multimodalcache.save").writeText("((x Texture  0.0 0.0 image \"n\" \"f\" \"d\" null))")
        val activity = buildActivity().setup().get()
        assertEquals(true, runBlocking { withTimeoutOrNull(30_000) { activity.readyFlow.first { it } } })
    }
}
