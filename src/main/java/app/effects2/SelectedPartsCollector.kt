/*
 * Collects the pair flow through a VisibilityDelayFlow that wraps the given collector and the
 * shared MutableLong. invoke returns only when the source completes.
 */
package app.effects2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.ui2.MutableLong

internal class SelectedPartsCollector(private val source: Flow<Pair<Long, Boolean>>, private val ref: MutableLong) {

    suspend operator fun invoke(collector: FlowCollector<EffectPromptVisibility>) {
        source.collect(VisibilityDelayFlow(collector, ref))
    }
}
