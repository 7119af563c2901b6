package app.effect4

import compose.runtime.internal.b1_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ParamValueLoader(
  private val resolver: DimensionResolver,
  private val paramIndex: Int,
  private val target: b1_2
) : suspend (CoroutineScope) -> Unit {
  /** The compiled form that Java callers construct for LaunchedEffect, with the coroutine's completion (null there). */
  constructor(resolver: DimensionResolver, paramIndex: Int, target: b1_2, completion: Continuation<*>?) :
    this(resolver, paramIndex, target)

  /**
   * Suspends until the resolver returns, then overwrites the target's value with the dimension
   * text.
   */
  suspend fun load() {
    target.value = resolver.readDimension(paramIndex)
  }

  /** Launched as a LaunchedEffect block: loads the value. */
  override suspend fun invoke(scope: CoroutineScope) = load()
}
