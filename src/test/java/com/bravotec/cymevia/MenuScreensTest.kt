package com.bravotec.cymevia

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.platform.m0_2
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.actions.NavigationCallbackLambda
import app.actions.AppScreensKt
import app.colorpicker.ChartUtils
import app.effects2.CreateVideoRequest
import app.effects2.PanelMode
import bus.Alert
import compose.runtime.internal.ApplierImpl
import compose.runtime.internal.x_2
import app.actions.MessageLambda
import app.imagefx.ui.extractBitmap
import expr.RamModality
import expr.TimingStats
import expr.Value
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaCodec
import parser.parseProgram
import runtime.ComposeRuntime
import ui.AbstractModifier
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Screens that the main menu opens, each composed as the navigation host composes its route: on the stand-in composer
 * inside the activity's composition, with the locals that ShowMainContent gives.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuScreensTest : ActivityTestBase() {
    private val activity = run {
        // A device with 4 GB of memory, a tenth of which the engine's cache may hold in each modality.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
        buildActivity().setup().get()
    }
    private val vm = activity.viewModel
    private val screen = mutableStateOf<(x_2) -> Unit>({})
    private lateinit var root: LayoutNode

    init {
        activity.setContent {
            val composer = remember { x_2() }
            composer.hostLocals = currentComposer.currentCompositionLocalMap
            // The library composables that subcompose (Slider) ask for the host's context, as MainScreen hands it.
            composer.hostContext = rememberCompositionContext()
            composer.reset()
            composer.startProviders(arrayOf(AppScreensKt.densityLocal.b(vm.repository.exportPrefs),
                AppScreensKt.fontLocal.b(NavController(activity)), m0_2.b.b(activity)))
            screen.value(composer)
            composer.endProviders()
            root = (composer.applier as ApplierImpl).root
        }
    }

    /** Composes the screen (again) and gives the texts it shows. */
    private fun compose(content: (x_2) -> Unit): List<String> {
        screen.value = content
        shadowOf(Looper.getMainLooper()).idle()
        return root.texts()
    }

    /** The navigator's entry of a route, as the navigation host hands it to the route's content. */
    private fun entry(route: String) = NavHostController(activity).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(route) { composable(route) {} }
    }.currentBackStackEntry!!

    private fun picture(): String {
        val file = File(activity.cacheDir, "picture.png")
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "(load-image \"${Uri.fromFile(file)}\")"
    }

    @Test
    fun theVideoScreensMakeAVideoOfTheBookmarkedPrograms() {
        val source = picture()
        for (x2 in listOf("0.5", "1.0")) {
            vm.session.execute(parseProgram("(crop-and-resize-rel :source $source :x1 0.0 :x2 $x2 :y1 0.0 :y2 1.0)"))
            vm.editor.menuMode.value = PanelMode.Edit
            vm.editor.onBookmark.value()
        }
        val opening = entry("video")
        assertTrue(compose { NavigationCallbackLambda(vm.editor, 4).showScreen(opening, it) }.containsAll(listOf("Create video", "Create")))
        // Half a second of small frames, as the screen's sliders set them.
        val request = CreateVideoRequest.copy(vm.editor.gestureState.value as CreateVideoRequest, null, null, 64 * 48, 0.5f, false, 0f, 0f, 999)
        assertEquals(2, request.keyframes.size)
        vm.editor.gestureState.value = request
        // The device's encoder: here one that hands each frame's YUV planes on as they are.
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(1 shl 20, 1 shl 20) { input, output -> output.put(input) })
        val closed = CountDownLatch(1)
        val written = object : ByteArrayOutputStream() {
            override fun close() = closed.countDown()
        }
        shadowOf(activity.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"), written)
        val computing = entry("video-compute")
        compose { NavigationCallbackLambda(vm.editor, 5).showScreen(computing, it) }
        waitUntil { vm.editor.isBusy.value == true || vm.editor.touchClient.value != null }
        assertNull(vm.editor.touchClient.value)
        assertTrue(closed.await(30, TimeUnit.SECONDS))
        // 15 frames of the red picture's colours.
        assertEquals(0, written.size() % 15)
        assertEquals(82, written.toByteArray()[0].toInt())
        compose { NavigationCallbackLambda(vm.editor, 5).showScreen(computing, it) }
        assertNull(vm.editor.gestureState.value)
        assertTrue((vm.editor.redoStack.last() as Alert).message.startsWith("Video saved to"))
    }

    /** The video screen shows its first keyframe's size at the video's resolution: a flat colour's is that many pixels, square. */
    @Test
    fun theVideoScreenShowsAGeneratedKeyframesSizeAtTheVideosResolution() {
        vm.session.execute(parseProgram(MainViewModel.DEFAULT_PROGRAM))
        vm.editor.menuMode.value = PanelMode.Edit
        vm.editor.onBookmark.value()
        val opening = entry("video")
        assertTrue(waitUntil { compose { NavigationCallbackLambda(vm.editor, 4).showScreen(opening, it) }.contains("894x894 (800KP)") })
    }

    @Test
    fun theCacheScreenListsTheEnginesValuesAndClearsAModality() {
        // A picture that the engine computed, kept in memory.
        val cache = activity.engineModel.memoryMonitor
        val results = LinkedBlockingQueue<Value>()
        val program = parseProgram(picture()).expr
        activity.engineModel.pipeline.submit(program, MessageLambda.nullValue, 0L, 64 * 48, 1, 1, TimingStats(), false, null,
            ma.n_2 { value, _ -> results.put(value as Value) })
        val value = results.poll(30, TimeUnit.SECONDS)!!
        extractBitmap(value, cache)
        value.signature = program.computeSignature()
        cache.storeValue(value, RamModality.INSTANCE, 0L)
        val time = ComposeRuntime.mutableLongStateOf(System.currentTimeMillis())
        val shown = compose { ChartUtils.showMemoryStats(time, cache, it, 0) }
        assertTrue(shown.containsAll(listOf("Cache: 1 values", value.toString())))
        // The memory's Clear button (labelled "Clear Ram") drops every value held in memory and stamps the time anew.
        val clear = generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children.filterIsInstance<LayoutNode>() }.ifEmpty { null } }
            .flatten().first { node -> node.children.any { (it as? LayoutNode)?.text == "Clear ${RamModality.INSTANCE}" } }
        val stamp = time.value
        // Clear stamps the clock's time: a stamp of the same millisecond would not tell.
        waitUntil { System.currentTimeMillis() != stamp }
        ((clear.modifier as AbstractModifier).elements().first { it.kind == "clickable" }.values[0] as () -> Any?)()
        assertTrue(cache.entriesWith(RamModality.INSTANCE).isEmpty())
        assertTrue(time.value != stamp)
        assertTrue(compose { ChartUtils.showMemoryStats(time, cache, it, 0) }.contains("Cache: 0 values"))
    }

    @Test
    fun theEditorsClearCacheDropsTheEnginesCachedValues() {
        val cache = activity.engineModel.memoryMonitor
        cache.storeValue(Value(2.5).apply { signature = "2.5" }, RamModality.INSTANCE, 0L)
        assertEquals(1, cache.count)
        vm.editor.onClearCache.value()
        assertTrue(cache.entries.isEmpty())
    }
}
