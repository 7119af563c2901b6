package app.effect4

import compose.runtime.internal.b1_2

class ParamValueLoader(
  private val resolver: DimensionResolver,
  private val paramIndex: Int,
  private val target: b1_2
) {
  /**
   * Suspends until the resolver returns, then overwrites the target's value with the dimension
   * text.
   */
  suspend fun load() {
    target.value = resolver.readDimension(paramIndex)
  }
}
