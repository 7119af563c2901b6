package app.tools

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Stands in for kotlinx.coroutines' CoroutineScope(context) factory under a made-up name. */
object ToolSets {
    @JvmStatic
    fun register(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
