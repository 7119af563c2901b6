package com.bravotec.cymevia

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.graphics.ImageBitmap
import app.effects2.NodeCacheKey
import app.effects2.ToggleParameter
import app.ui.FlowActionLambda
import app.ui.MultiTask
import compose.runtime.internal.ApplierImpl
import node.LayoutNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ui.AbstractModifier
import java.io.File
import java.time.Duration

/** Choosing an image for an effect's image input in Edit mode: the chooser that the picked input's section shows. */
class ImageChooserTest : ActivityTestBase() {
    private fun nodes(node: LayoutNode): Sequence<LayoutNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it as LayoutNode) }

    /** The tiles of the chooser that the content shows: each hands its image to the chooser's action when tapped. */
    private fun tiles(content: e0.x_2) = nodes((content.applier as ApplierImpl).root)
        .flatMap { (it.modifier as? AbstractModifier)?.elements() ?: listOf() }
        .filter { it.kind == "clickable" }.mapNotNull { it.values[0] as? FlowActionLambda }.filter { it.kind == 24 }.toList()

    @Test
    fun aTileTappedInAPickedImageInputsChooserIsWrittenIntoTheProgramUnderTheInputsName() {
        // pixelate-dithered's palette, left out by the program: its chooser shows the palettes (their pictures load once
        // each), the history and the load cell. A tapped tile becomes the palette's image-view, and the program runs.
        val (activity, content, _) = pickEditModeEntry("(pixelate-dithered (flat :color (rgba 1.0 0.0 0.0 1.0)))", "/palette")
        val all = nodes((content.applier as ApplierImpl).root).toList()
        assertTrue(all.map { it.text }.containsAll(listOf("PRESETS", "HISTORY", "LOAD")))
        // The palettes' pictures load off the main thread.
        assertTrue(waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            nodes((content.applier as ApplierImpl).root).flatMap { (it.modifier as? AbstractModifier)?.elements() ?: listOf() }.any { it.kind == "image" }
        })
        val tiles = tiles(content)
        tiles[3].invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val program = activity.viewModel.session.currentExpr.node.toString()
        assertTrue(program, program.startsWith("(pixelate-dithered (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :palette (image-view  :image ${tiles[3].argument} "))
        // The editor's current tree (lastError holds it) is the new program's.
        assertTrue(waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            (activity.viewModel.editor.lastError.value as NodeCacheKey?)?.node.toString() == program
        })
    }

    @Test
    fun anOptionalImageInputIsPickedAsAnImageInputAndItsChoiceMayLeaveItUnspecified() {
        // blend's mask is optional (a union of unspecified and an image): picking it publishes the image selection, whose
        // chooser offers "unspecified" first; a picture goes into the mask's image-view, "unspecified" is the whole value.
        val (activity, content, entry) = pickEditModeEntry("(blend (flat :color (rgba 1.0 0.0 0.0 1.0)))", "/mask")
        assertEquals(entry.itemId, (activity.viewModel.editor.activeSelection.value as ToggleParameter).id)
        val session = activity.viewModel.session
        tiles(content).first { it.argument.toString() == "(circle-gradient  :procedural #t)" }.invoke()
        assertEquals("(blend (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :mask (image-view  :image (circle-gradient  :procedural #t) :transform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :minFilter 9728 :magFilter 9728 :wrapX 10497 :wrapY 10497 :borderColor (rgba 0.0 0.0 0.0 0.0)))",
            session.currentExpr.node.toString())
        shadowOf(Looper.getMainLooper()).idle()
        tiles(content).first { it.argument.toString() == "#unspecified" }.invoke()
        assertEquals("(blend (flat  :color (rgba 1.0 0.0 0.0 1.0 )) :mask #unspecified)", session.currentExpr.node.toString())
    }

    @Test
    fun theChoosersLoadCellWritesTheDocumentPickedOnTheDevice() {
        // The LOAD cell asks for the storage permission, then for a document; the one picked is loaded as source2's image.
        val (activity, content, _) = pickEditModeEntry("(blend (flat :color (rgba 1.0 0.0 0.0 1.0)))", "/source2")
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(LoadImageTest.PickedImageProvider::class.java, "media")
        val load = nodes((content.applier as ApplierImpl).root).flatMap { (it.modifier as? AbstractModifier)?.elements() ?: listOf() }
            .first { it.kind == "clickable" && it.values[0] is MultiTask }
        (load.values[0] as Function0<*>).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        val program = activity.viewModel.session.currentExpr.node.toString()
        assertTrue(program, program.contains(":source2 (image-view  :image (load-image \"$picked\" ) "))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aHistoryTileShowsThePictureThatItsProgramLoads() {
        // A 400 x 300 PNG loaded earlier: the history's tile of that program shows its picture, with pixels, at the
        // chooser's resolution (40000 pixels: 231 x 173).
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picture.png")
        file.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val (_, content, _) = pickEditModeEntry("(blend (flat :color (rgba 1.0 0.0 0.0 1.0)))", "/source2",
            earlier = "(load-image \"${Uri.fromFile(file)}\")")
        assertTrue(waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            nodes((content.applier as ApplierImpl).root).flatMap { (it.modifier as? AbstractModifier)?.elements() ?: listOf() }
                .any { it.kind == "image" && (it.values[0] as ImageBitmap).let { image -> image.width == 231 && image.height == 173 } }
        })
    }

    @Test
    fun aTileWhosePictureCannotBeComputedRaisesNothingOnTheMainThread() {
        // burst's picture is not computed here (its evaluation ends in EvalException, the signal of an input that gives
        // no value); the tile of that program in the chooser's history then shows no picture, and nothing escapes to the main thread,
        // where an exception ends the app.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val escaped = ArrayList<Throwable>()
        thread.setUncaughtExceptionHandler { _, e -> escaped += e }
        try {
            val red = "(flat :color (rgba 1.0 0.0 0.0 1.0))"
            pickEditModeEntry("(blend $red)", "/source2", earlier = "(burst :source $red)")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(listOf<Throwable>(), escaped)
    }
}
