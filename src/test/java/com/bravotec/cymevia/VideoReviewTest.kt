package com.bravotec.cymevia

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.effects2.CreateVideoRequest
import app.effects2.PanelMode
import compose.runtime.internal.ApplierImpl
import kotlinx.coroutines.Job
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaCodec
import parser.parseProgram
import ui.AbstractModifier
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The video jobs' review: the video made of the bookmarks, as the video screens make it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoReviewTest : ActivityTestBase() {
    private val activity by lazy { buildActivity().setup().get() }
    private val vm by lazy { activity.viewModel }
    private val closed = CountDownLatch(1)
    private val written = object : ByteArrayOutputStream() {
        override fun close() = closed.countDown()
    }

    /** Bookmarks the picture's left half, then its right half, and starts their video of [seconds] at 64x48 pixels. */
    private fun startVideo(picture: Bitmap, seconds: Float, loopBack: Boolean = false, easing: Float = 0f, output: OutputStream = written,
                           start: () -> Unit = { (vm.editor.maskMode.value as (Any?) -> Any?)(activity) }) {
        val file = File(activity.cacheDir, "picture.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        for (x1 in listOf(0.0, 0.5)) {
            vm.session.execute(parseProgram("(crop-and-resize-rel :source (load-image \"${Uri.fromFile(file)}\") :x1 $x1 :x2 ${x1 + 0.5} :y1 0.0 :y2 1.0)"))
            vm.editor.menuMode.value = PanelMode.Edit
            vm.editor.onBookmark.value()
        }
        vm.editor.onExportVideo.value()
        vm.editor.gestureState.value = CreateVideoRequest.copy(vm.editor.gestureState.value as CreateVideoRequest, null, null, 64 * 48, seconds, loopBack, easing, easing, 551)
        // The device's encoder: here one that hands each frame's YUV planes on as they are.
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(1 shl 20, 1 shl 20) { input, output -> output.put(input) })
        shadowOf(activity.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"), output)
        // The video-compute screen's start.
        start()
    }

    /** A picture whose red grows by 4 a column. */
    private fun ramp() = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply {
        for (x in 0 until 64) for (y in 0 until 48) setPixel(x, y, Color.rgb(x * 4, 0, 0))
    }

    /** The left pixel's luma in each frame of 32x48 that the video holds. */
    private fun frameLumas(): List<Int> {
        assertTrue(closed.await(30, TimeUnit.SECONDS))
        val frames = written.toByteArray()
        val frameBytes = 32 * 48 * 3 / 2
        return (0 until frames.size / frameBytes).map { frames[it * frameBytes].toInt() and 0xff }
    }

    @Test
    fun theVideoGoesFromTheFirstBookmarkToTheLast() {
        startVideo(ramp(), 0.2f)
        val lumas = frameLumas()
        // Six frames (0.2 s at 30 a second).
        assertEquals(6, lumas.size)
        // The first frame's left pixel is the first bookmark's (red 0: luma 16), the last frame's the last bookmark's (red 128: luma 49).
        assertEquals(16, lumas.first())
        assertEquals(49, lumas.last())
    }

    /** A video whose copy to its place fails (the place takes no more bytes) reports the error and closes that place. */
    @Test
    fun aVideoWhoseCopyFailsReportsTheErrorAndClosesItsPlace() {
        val full = object : OutputStream() {
            override fun write(b: Int) = throw IOException("No space left on device")
            override fun close() = closed.countDown()
        }
        startVideo(ramp(), 0.2f, output = full)
        assertTrue(waitUntil { (vm.editor.touchClient.value as String?)?.startsWith("Encoding error") == true })
        assertEquals(0L, closed.count)
    }

    @Test
    fun aLoopBackVideoGoesBackToTheFirstBookmark() {
        startVideo(ramp(), 0.2f, loopBack = true)
        val lumas = frameLumas()
        // It moves towards the last bookmark (red 128: luma 49) and ends on the first one again (red 0: luma 16).
        assertTrue(lumas[lumas.size / 2] > 16)
        assertEquals(16, lumas.last())
    }

    @Test
    fun easingAtStartAndFinishSlowsTheVideoAtItsEnds() {
        startVideo(ramp(), 0.2f, easing = 0.5f)
        // The frames at 0, 0.2, ..., 1 of the time: eased at both ends, a fifth of the way shows a tenth of the change, not a fifth.
        assertEquals(listOf(16, 19, 27, 38, 46, 49), frameLumas())
    }

    /**
     * The video screen's "More..." section (open at first; its header closes and opens it) and its resolution: loop back,
     * easing at start and at finish (ValueChangeLambda 3, 4, 5) and the resolution slider (0), each used on the screen as
     * it is shown after the last change, set the request that the video job makes.
     */
    @Test
    fun theVideoScreensMoreOptionsAndResolutionSetTheVideoRequest() {
        val (activity, content) = startShowingMainScreen()
        val editor = activity.viewModel.editor
        editor.navController!!.navigate("video")
        val shown = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); (content.applier as ApplierImpl).root }
        fun tree(node: LayoutNode): List<LayoutNode> = listOf(node) + node.children.flatMap { tree(it as LayoutNode) }
        fun elements(node: LayoutNode) = (node.modifier as? AbstractModifier)?.elements().orEmpty()
        fun control(kind: String, under: String? = null) = tree(shown()).let { all -> if (under == null) all else tree(all.first { it.text == under }.parent) }
            .firstNotNullOf { node -> elements(node).firstOrNull { it.kind == kind } }.values
        // The section's header (the row above its options) closes it, and opens it again.
        val options = { tree(shown()).filter { node -> elements(node).any { it.kind == "toggleable" || it.kind == "slider" } } }
        val header = (options()[0].parent.children[0] as LayoutNode).modifier as Modifier
        val toggle = header.foldIn<Any?>(null) { found, element -> found ?: (element as? InspectableValue)?.inspectableElements?.firstOrNull { it.name == "onClick" }?.value } as () -> Unit
        toggle()
        val closed = options().size
        toggle()
        assertEquals(listOf(0, 3), listOf(closed, options().size))
        (control("toggleable")[1] as (Boolean) -> Unit)(true)
        (control("slider", "Easing at start")[3] as (Float) -> Unit)(0.3f)
        (control("slider", "Easing at finish")[3] as (Float) -> Unit)(0.2f)
        // The resolution slider (the first real one) moved to the first of the unpaid offers (200000, 400000, 800000).
        val semantics = SemanticsConfiguration()
        tree(shown()).mapNotNull { it.modifier as? Modifier }.first { it.any { element -> element.javaClass.simpleName == "AppendedSemanticsElement" } }
            .foldIn(Unit) { _, element -> if (element.javaClass.simpleName == "AppendedSemanticsElement") @Suppress("UNCHECKED_CAST")
                (element.javaClass.getDeclaredField("properties").apply { isAccessible = true }.get(element) as (SemanticsPropertyReceiver) -> Unit)(semantics) }
        semantics[SemanticsActions.SetProgress].action!!(0f)
        shown()
        val request = editor.gestureState.value as CreateVideoRequest
        assertEquals(listOf(true, 0.3f, 0.2f, 200000), listOf(request.loopBack, request.easingStart, request.easingFinish, request.resolution))
    }

    @Test
    fun aCancelledVideoStopsWithoutAnEncodingErrorAndShowsTheRequestAgain() {
        val navigation = vm.editor.navController!!
        startVideo(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), 5f) { navigation.navigate("video"); navigation.navigate("video-compute") }
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (vm.editor.zoom.value as Float) > 0.1f }
        // The video-compute screen's Cancel goes back, which cancels the job (NavigationListener).
        val job = vm.editor.focusedNode.value as Job
        navigation.popBackStack()
        assertTrue(waitUntil { job.isCompleted })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(vm.editor.touchClient.value)
        assertEquals(0, written.size())
        assertEquals("video", navigation.currentDestination?.route)
        assertTrue(vm.editor.gestureState.value is CreateVideoRequest)
    }

    @Test
    fun theVideoComputeScreenGoesBackToTheEditorOnceTheVideoIsMade() {
        val navigation = vm.editor.navController!!
        startVideo(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), 0.2f) { navigation.navigate("video-compute") }
        // The job says that the video is made off the main thread (isBusy): the screen hands it on and shows the editor.
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); navigation.currentDestination?.route == "main" })
        assertEquals(0L, closed.count)
        assertNull(vm.editor.gestureState.value)
    }
}
