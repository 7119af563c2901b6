package app.effect4

import app.cache2.Dimension
import app.cache2.Path2
import app.effects2.EditorViewModel
import app.reporting.CrashReporter
import app.utils.scope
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
        if (it.first == paramIndex) {
          return format(it.second)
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
    vModel.scope().launch(dd.h0_2.a) {
      vModel.readRowSource { rowSource ->
        bufferedParamValue = EffectNavigatorSuspendAction(expr, paramIndex).onCached(rowSource)
      }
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
