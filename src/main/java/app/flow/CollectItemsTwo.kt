/*
 * Collects source's interactions into a CollectSink built from a fresh empty list, dest and 2,
 * suspending while collection lasts.
 */
package app.flow

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState

internal suspend fun CollectItemsTwo(source: InteractionSource, dest: MutableState<Any?>) {
    val flow = source.interactions
    val entries = mutableListOf<Any?>()
    flow.collect(CollectSink(entries, dest, 2))
}
