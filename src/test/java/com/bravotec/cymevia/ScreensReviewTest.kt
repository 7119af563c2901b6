package com.bravotec.cymevia

import android.app.ActivityManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.changelog.ChangeLog
import app.changelog.HelpFaq
import app.changelog.QuestionAnswer
import com.bravotec.pap2.ui.world.CompositeLayer
import com.bravotec.pap2.ui.world.FullSurfaceLayer
import com.bravotec.pap2.ui.world.LayerTextureView
import compose.runtime.internal.ApplierImpl
import e0.x_2
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import parser.parseProgram
import ui.AbstractModifier
import java.io.File
import java.time.Duration

/** The navigation host's screens as the started editor shows them, and leaving them again. */
class ScreensReviewTest : ActivityTestBase() {
    private fun nodes(node: LayoutNode): Sequence<LayoutNode> = sequenceOf(node) + node.children.asSequence().flatMap { nodes(it as LayoutNode) }

    private fun elements(node: LayoutNode) = ((node.modifier as? AbstractModifier)?.elements() ?: listOf()).asSequence()

    /** The click of the outermost node under [root] that is clickable and shows [label] (or null for the first one). */
    private fun clickOf(root: LayoutNode, label: String?) = nodes(root).firstNotNullOf { node ->
        elements(node).firstOrNull { it.kind == "clickable" }?.takeIf { label == null || nodes(node).any { it.text == label } }
    }.values[0] as Function0<*>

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
        clickOf((content.applier as ApplierImpl).root, "Cancel").invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("main", editor.navController!!.currentDestination?.route)
        assertEquals(null, editor.gestureState.value)
        assertEquals(Recomposer.State.Idle, (view.compositionContext as Recomposer).currentState.value)
    }

    /** The started editor showing the video screen over two programs bookmarked while editing (its key frames). */
    private fun openTheVideoScreenOnTwoBookmarks() = startShowingMainScreen().also { (activity, _) ->
        val editor = activity.viewModel.editor
        for (color in listOf("1.0 0.0 0.0", "0.0 0.0 1.0")) {
            activity.viewModel.session.execute(parseProgram("(flat :color (rgba $color 1.0))"))
            editor.menuMode.value = app.effects2.PanelMode.Edit
            editor.onBookmark.value()
        }
        // The model's bookmarks, as ModelActions 4 lists them for the editor.
        editor.historyList.value = ArrayList(activity.viewModel.session.expressionRegistry.items)
        editor.navController!!.navigate("video")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** The video screen's Create, with two bookmarks for key frames, opens the video being made ("video-compute"). */
    @Test
    fun theVideoScreensCreateOpensTheVideoBeingMade() {
        val (activity, content) = openTheVideoScreenOnTwoBookmarks()
        clickOf((content.applier as ApplierImpl).root, "Create").invoke()
        assertEquals("video-compute", activity.viewModel.editor.navController!!.currentDestination?.route)
    }

    /** The video screen's duration slider (ValueChangeLambda 1) sets the video's length in seconds. */
    @Test
    fun theVideoScreensDurationSliderSetsTheVideosLength() {
        val (activity, content) = openTheVideoScreenOnTwoBookmarks()
        val semantics = SemanticsConfiguration()
        for (element in modifierElements(content).filter { it.javaClass.simpleName == "AppendedSemanticsElement" }) {
            @Suppress("UNCHECKED_CAST")
            (element.javaClass.getDeclaredField("properties").apply { isAccessible = true }.get(element) as (SemanticsPropertyReceiver) -> Unit)(semantics)
        }
        semantics[SemanticsActions.SetProgress].action!!(2.5f)
        assertEquals(2.5f, (activity.viewModel.editor.gestureState.value as app.effects2.CreateVideoRequest).duration)
    }

    /**
     * A bookmark tapped in the video screen's key-frame strip (ValueChangeLambda 2) leaves the video's key frames; with
     * one left, Create (which takes two) is disabled.
     */
    @Test
    fun aKeyFrameTappedInTheVideoScreensStripLeavesTheVideo() {
        val (activity, content) = openTheVideoScreenOnTwoBookmarks()
        val editor = activity.viewModel.editor
        val tiles = nodes((content.applier as ApplierImpl).root).flatMap(::elements).filter { it.kind == "clickable" }
            .mapNotNull { it.values[0] as? app.ui.FlowActionLambda }.filter { it.kind == 24 }.toList()
        val keyframes = { (editor.gestureState.value as app.effects2.CreateVideoRequest).keyframes }
        val tapped = tiles[0].argument
        val others = keyframes().filter { it != tapped }
        tiles[0].invoke()
        assertEquals(1, others.size)
        assertEquals(others, keyframes())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val create = nodes((content.applier as ApplierImpl).root).single { it.text == "Create" }
        assertTrue(elements(create).none { it.kind == "clickable" })
    }

    /** The video being made ("video-compute") keeps the screen on while it is shown (ContextFunction 1), and not once left. */
    @Test
    fun theVideoComputeScreenKeepsTheScreenOnWhileItIsShown() {
        val (activity, _) = startShowingMainScreen()
        val navController = activity.viewModel.editor.navController!!
        fun keptOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
        navController.navigate("video-compute")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(keptOn())
        navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(keptOn())
    }

    /**
     * Back pressed quickly after the menu opened another screen over one shown (a tap that comes between the navigation
     * host's frames, while its transition runs) goes back to the editor, and the window's composition goes on: a content
     * whose leaving ends while the host composes its contents (AnimatedContent) is told so after the pass.
     */
    @Test
    fun backPressedWhileTheMenuOpensAnotherScreenGoesBackToTheEditor() {
        val (activity, _) = startShowingMainScreen()
        val editor = activity.viewModel.editor
        val recomposer = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).compositionContext as Recomposer
        val looper = shadowOf(Looper.getMainLooper())
        for (tasks in 0..6) {
            activity.viewModel.openSettings()
            looper.idleFor(Duration.ofSeconds(2))
            app.selector.ScreenNavigator(editor, editor.navController!!, "faq", "main").navigate()
            repeat(tasks) { if (!looper.isIdle) looper.runOneTask() }
            activity.onBackPressedDispatcher.onBackPressed()
            looper.idleFor(Duration.ofSeconds(2))
            assertEquals(Recomposer.State.Idle, recomposer.currentState.value)
            assertEquals("main", editor.navController!!.currentDestination?.route)
        }
    }

    /**
     * The bookmarks screen's Use puts the list in its pick mode: each card shows its pick button, which runs the
     * bookmark's program and goes back to the editor.
     */
    @Test
    fun aBookmarkPickedOnTheBookmarksScreenRunsItsProgram() {
        val (activity, content) = startShowingMainScreen()
        val session = activity.viewModel.session
        val editor = activity.viewModel.editor
        session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        editor.onBookmark.value()
        session.execute(parseProgram("(flat :color (rgba 0.0 0.0 1.0 1.0))"))
        // The model's bookmarks, as ModelActions 4 lists them for the editor.
        editor.historyList.value = ArrayList(session.expressionRegistry.items)
        editor.navController!!.navigate("bookmarks")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val root = (content.applier as ApplierImpl).root
        clickOf(root, "Use").invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        clickOf(nodes(root).first { node -> elements(node).any { it.kind == "card" } }, null).invoke()
        waitUntil { shadowOf(Looper.getMainLooper()).idle(); session.currentExpr.node.toString().contains("1.0 0.0 0.0") }
        assertEquals("(flat  :color (rgba 1.0 0.0 0.0 1.0 ))", session.currentExpr.node.toString())
        assertEquals("main", editor.navController!!.currentDestination?.route)
    }

    /** A second tap on the bookmarks screen's Use leaves its pick mode: the card shows its pick button no more. */
    @Test
    fun aSecondTapOnUseLeavesTheBookmarksScreensPickMode() {
        val (activity, content) = startShowingMainScreen()
        val editor = activity.viewModel.editor
        activity.viewModel.session.execute(parseProgram("(flat :color (rgba 1.0 0.0 0.0 1.0))"))
        editor.onBookmark.value()
        editor.historyList.value = ArrayList(activity.viewModel.session.expressionRegistry.items)
        editor.navController!!.navigate("bookmarks")
        val root = (content.applier as ApplierImpl).root
        val pickButtons = { nodes(root).filter { node -> elements(node).any { it.kind == "card" } }.flatMap(::nodes).flatMap(::elements).count { it.kind == "clickable" } }
        val shown = (1..2).map {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            clickOf(root, "Use").invoke()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            pickButtons()
        }
        assertEquals(listOf(1, 0), shown)
    }

    /**
     * The preview canvas draws the program's picture (SurfaceLambda 1 binds its texture and frame), and the settings'
     * "Dark mode" darkens the screens' theme (AppScreensKt's configurationLocal) and with it the canvas's checkerboard
     * (FullSurfaceLayer.darkMode, which SurfaceLambda 1 sets as it binds the picture).
     */
    @Test
    fun theDarkModeSettingDarkensThePreviewCanvas() {
        val (activity, _, root) = startOnTheSettings()
        val editor = activity.viewModel.editor
        val darkMode = nodes(root).filter { node -> nodes(node).any { it.text == "Dark mode" } }
            .mapNotNull { node -> nodes(node).flatMap(::elements).firstOrNull { it.kind == "toggleable" } }.last()
        @Suppress("UNCHECKED_CAST")
        (darkMode.values[1] as (Any?) -> Any?)(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The program's picture as ModelUpdateAction 1 hands it to the canvas (OpenGL makes none under Robolectric).
        val picture = app.effects2.TextureAndFrame(app.render.GlTexture(7, 4, 4), plot.geometry.EvalResult(linalg.Vector2(4f, 4f)))
        editor.lastRef.value = picture
        editor.navController!!.popBackStack()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val canvas = nodes(root).flatMap(::elements).first { it.kind == "androidView" }.values[0] as LayerTextureView
        val surface = (canvas.layer as CompositeLayer).layers.last() as FullSurfaceLayer
        assertEquals(listOf(7, picture.frame), listOf(surface.textureId, surface.view))
        assertTrue(surface.darkMode)
    }

    /** Starts the editor showing the main screen, its program loading a 64 x 48 PNG. */
    private fun startOnALoadedPicture() = startShowingMainScreen().also { (activity, _) ->
        val file = File(activity.cacheDir, "picture.png")
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.viewModel.session.execute(parseProgram("(load-image \"${Uri.fromFile(file)}\")"))
    }

    /**
     * The Kotlin composables' real modifiers: the texts of their Text elements (BasicText's, which keeps its text
     * private), the Button's click, the Image's painter.
     */
    private fun modifierElements(content: x_2) = nodes((content.applier as ApplierImpl).root).mapNotNull { it.modifier as? Modifier }
        .flatMap { it.foldIn(listOf<Modifier.Element>()) { list, element -> list + element } }

    private fun inspected(content: x_2, name: String) =
        modifierElements(content).filterIsInstance<InspectableValue>().flatMap { it.inspectableElements }.filter { it.name == name }.map { it.value }

    /** The texts that the Kotlin composables' Text elements show. */
    private fun kotlinTexts(content: x_2) = modifierElements(content).filter { it.javaClass.simpleName == "TextStringSimpleElement" }
        .map { element -> element.javaClass.getDeclaredField("text").apply { isAccessible = true }.get(element) }.toList()

    /**
     * The main menu's "Video test" screen (the "video-test" route) is showFrame: its Render button renders the selected
     * node through the editor's engine and shows the picture under it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theVideoTestScreenRendersTheSelectedNode() {
        val (activity, content) = startOnALoadedPicture()
        activity.viewModel.editor.navController!!.navigate("video-test")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("Render"), kotlinTexts(content))
        (inspected(content, "onClick").single() as () -> Unit)()
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idle(); inspected(content, "painter").any() })
    }

    /**
     * The main menu's "Img-Export" screen (the "img-export" route) is ExportPreview: it shows the selected node's picture,
     * here an effect's (bound in the editor's environment) on the loaded picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theImgExportScreenShowsTheSelectedNodesPicture() {
        val (activity, content) = startOnALoadedPicture()
        val session = activity.viewModel.session
        session.execute(parseProgram("(crop-and-resize-rel :source ${session.currentExpr.node} :x1 0.0 :x2 0.5 :y1 0.0 :y2 1.0)"))
        activity.viewModel.editor.navController!!.navigate("img-export")
        // The selection follows the edit off the main thread: the loaded picture's may show first.
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idle(); inspected(content, "painter").any { (it as Painter).intrinsicSize == Size(32f, 48f) } })
    }

    /** The main menu's "Coroutines Test" screen (the "cortest" route): its button counts on coroutines and shows the count. */
    @Test
    fun theCoroutinesTestScreensButtonShowsTheCount() {
        val (activity, content) = startShowingMainScreen()
        activity.viewModel.editor.navController!!.navigate("cortest")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        (inspected(content, "onClick").single() as () -> Unit)()
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); kotlinTexts(content).any { "Counter = 100000" in it.toString() } })
    }

    /** The main menu's FAQ (the "faq" route) shows each question of the help with its answer. */
    @Test
    fun theFaqScreenShowsEachQuestionWithItsAnswer() {
        val (activity, content) = startShowingMainScreen()
        activity.viewModel.editor.navController!!.navigate("faq")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(kotlinTexts(content).containsAll(HelpFaq.questions.flatMap { listOf((it as QuestionAnswer).question, it.answer) }))
    }

    /** The settings' version row opens the change log (the "changelog" route): each release's version and date. */
    @Test
    fun theSettingsVersionRowOpensTheChangelog() {
        val (activity, _, root) = startOnTheSettings()
        clickOf(root, "Cymevia Version").invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("changelog", activity.viewModel.editor.navController!!.currentDestination?.route)
        assertTrue(nodes(root).mapNotNull { it.text }.toList().containsAll(ChangeLog.releases.flatMap { listOf(it.versionId, it.releaseDate) }))
    }

    /**
     * The settings' licence row tells the licence that the store's answer gives (the billing stand-in's unpaid answer:
     * Free) and, while unlicensed, opens the purchase screen, which offers the Plus plan as well as the Pro one.
     */
    @Test
    fun theSettingsLicenceRowTellsTheFreeLicenceAndOpensThePlans() {
        val (activity, content, root) = startOnTheSettings()
        val texts = nodes(root).mapNotNull { it.text }.toList()
        assertTrue(texts.toString(), texts.containsAll(listOf("Free effects", "FREE")))
        clickOf(root, "Cymevia License").invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("purchase", activity.viewModel.editor.navController!!.currentDestination?.route)
        // The Plus card is Kotlin's (PlusOptionCard), the Pro card the first commit's compiled card body.
        assertTrue(kotlinTexts(content).toString(), "Plus" in kotlinTexts(content) && "Pro" in nodes(root).map { it.text })
    }

    /** The main menu's "Cache" screen (the "cache" route) lists the values that the editor's engine keeps. */
    @Test
    fun theCacheScreenListsTheEnginesCachedValues() {
        // A device with 4 GB of memory, of which the engine's cache may hold a part.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
        val (activity, content) = startShowingMainScreen()
        val value = expr.Value(2.5).apply { signature = "2.5" }
        activity.engineModel.memoryMonitor.storeValue(value, expr.RamModality.INSTANCE, 0L)
        activity.viewModel.editor.navController!!.navigate("cache")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val texts = nodes((content.applier as ApplierImpl).root).mapNotNull { it.text }.toList()
        assertTrue(texts.toString(), value.toString() in texts)
    }

    /**
     * The purchase screen's Pro card is the first commit's compiled card body (ProOptionsContent 0): the billing
     * stand-in gives no product details, and the card says so under its buttons.
     */
    @Test
    fun thePurchaseScreensProCardTellsOfProductDetailsThatTheStoreDidNotGive() {
        val (activity, content) = startShowingMainScreen()
        activity.viewModel.editor.navController!!.navigate("purchase")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val texts = nodes((content.applier as ApplierImpl).root).mapNotNull { it.text }.toList()
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "productDetailsSubscription is null! existing keys: []", "productDetailsOneTime is null! existing keys: []")))
    }

    /** The product details that the store gives reach the purchase screen's cards: the one-time Pro unlock's button shows its price. */
    @Test
    fun thePurchaseScreenShowsThePriceThatTheStoreGives() {
        val (activity, content) = startShowingMainScreen()
        activity.viewModel.subscriptionManager.billingManager.offer(billing.products.ProductDetails(
            """{"productId": "onetime_pro", "type": "inapp", "oneTimePurchaseOfferDetails": {"formattedPrice": "9.99 EUR", "offerIdToken": "t"}}"""))
        activity.viewModel.editor.navController!!.navigate("purchase")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(kotlinTexts(content).toString(), "Get Pro - 9.99 EUR once" in kotlinTexts(content))
    }
}
