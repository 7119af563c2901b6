package app.effects2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedPartsCollector(private val source: Flow<List<NamedItem>?>, private val ref: MutableLong) {

    suspend operator fun invoke(collector: FlowCollector<List<NamedItem>?>) {
        // Each value is forwarded through VisibilityDelayFlow, which shares ref with the
        // downstream collector.
        source.collect(VisibilityDelayFlow(collector, ref))
    }
}
