package app.effect4

import app.cache2.Dimension
import app.cache2.Path2
import app.effects2.EditorViewModel
import app.effect.ImageValue
import app.ui2.roundFloatToInt
import androidx.lifecycle.viewModelScope
import crashreport.CrashReporter
import expr.Value
import expr.ExprNode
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
        it as Pair<*, *>
        if (it.first == paramIndex) {
          return format(it.second as Dimension?)
        }
      }
    } catch (ex: IndexOutOfBoundsException) {
      CrashReporter.getInstance().record(
        Exception("ReadableDimensionProvider caught IndexOutOfBoundsException in CircularBuffer of size ${buffer.size}")
      )
      buffer.clear()
    }

    // Not buffered: resolve in a coroutine and wait for it to finish
    var bufferedParamValue: Dimension? = null
    // join() suspends until the launched job completes before the value is formatted.
    vModel.viewModelScope.launch(dd.h0_2.a) {
      // The editor's evaluator gives the node's value at a resolution level, as the video export
      // reads it; the size of its image is kept in the buffer.
      @Suppress("UNCHECKED_CAST")
      val rowSource = vModel.filterRadius.value as (Any?, Any?, Any?) -> Any?
      val image = (rowSource(expr, paramIndex, true) as Value?)?.payload as? ImageValue
      bufferedParamValue = image?.frame?.size?.let { Dimension(roundFloatToInt(it.x), roundFloatToInt(it.y)) }
      buffer.add(Pair(paramIndex, bufferedParamValue))
    }.join()

    return format(bufferedParamValue)
  }

  companion object {
    fun format(f: Dimension?): String {
      // Null gives "?"; width 4, height 3 gives "4x3".
      return f?.let { "${it.width}x${it.height}" } ?: "?"
    }
  }
}
