package app.effect4

import app.cache2.Dimension
import app.cache2.Path2
import app.effects2.EditorViewModel
import app.ui2.BitmapInfoHolder
import androidx.lifecycle.viewModelScope
import crashreport.CrashReporter
import expr.ExprNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DimensionResolver(
  val expr: ExprNode,
  val vModel: EditorViewModel
) {
  val buffer = Path2()

  suspend fun readDimension(paramIndex: Int): String {
    try {
      // The first buffered entry for paramIndex wins; an IndexOutOfBoundsException is reported and
      // empties the buffer.
      buffer.onEach {
        it as ca.f_2
        if (it.x == paramIndex) {
          return format(it.y as Dimension?)
        }
      }
    } catch (ex: IndexOutOfBoundsException) {
      CrashReporter.getInstance().record(
        Exception("ReadableDimensionProvider caught IndexOutOfBoundsException in CircularBuffer of size ${buffer.size}")
      )
      buffer.clear()
    }

    // Not buffered: resolve in a coroutine and wait for it to finish
    val bufferedParamValue = BitmapInfoHolder()
    // join() suspends until the launched job completes before the value is formatted. The launched
    // block (EffectNavigatorSuspendAction) reads the node's value from the editor's evaluator, as the
    // video export does, and keeps the size of its image in the holder and the buffer.
    @Suppress("UNCHECKED_CAST")
    val block = EffectNavigatorSuspendAction(this, paramIndex, bufferedParamValue, null) as suspend CoroutineScope.() -> Unit
    vModel.viewModelScope.launch(dd.h0_2.a, block = block).join()

    return format(bufferedParamValue.x as Dimension?)
  }

  companion object {
    fun format(f: Dimension?): String {
      // Null gives "?"; width 4, height 3 gives "4x3".
      return f?.let { "${it.width}x${it.height}" } ?: "?"
    }
  }
}
