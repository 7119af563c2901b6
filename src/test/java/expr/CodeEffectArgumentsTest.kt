package expr

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.actions.MessageLambda
import app.effects2.Effect
import app.imagefx.ui.extractBitmap
import com.bravotec.cymevia.ActivityTestBase
import com.bravotec.cymevia.editor
import com.bravotec.cymevia.session
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import parser.parseProgram
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A code effect of the library hands its procedure the picture as the first positional argument, as `(crop-and-resize-rel source1)` does. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CodeEffectArgumentsTest : ActivityTestBase() {
    @Test
    fun aCpuEffectAppliedFromTheLibraryTakesThePictureAsItsSource() {
        val activity = buildActivity().create().start().resume().get()
        val file = File(activity.cacheDir, "red.png")
        file.outputStream().use { Bitmap.createBitmap(IntArray(16 * 12) { Color.RED }, 16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val vm = activity.viewModel
        vm.session.execute(parseProgram("(load-image \"${Uri.fromFile(file)}\")"))
        Effect.applyDefaultVariant(vm.session.effectsByName.getValue("CropAndResizeRel")!!, vm.editor)

        // The program is run as the export runs it; the whole picture is kept by the effect's default crop.
        val results = LinkedBlockingQueue<Value>()
        val deliver = object : ma.n_2 {
            override fun C(p1: Any?, p2: Any?): Any = results.put(p1 as Value)
        }
        activity.engineModel.pipeline.submit(vm.session.stableExpr.node, MessageLambda.nullValue, 0L, 16 * 12, 1, 1, TimingStats(), false, null, deliver)
        val result = extractBitmap(results.poll(30, TimeUnit.SECONDS)!!, activity.engineModel.memoryMonitor)!!
        val pixels = IntArray(result.width * result.height).also { result.getPixels(it, 0, result.width, 0, 0, result.width, result.height) }
        assertTrue(pixels.isNotEmpty() && pixels.all { it == Color.RED })
    }
}
