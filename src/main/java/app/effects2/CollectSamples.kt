package app.effects2

import app.ui2.MutableLong
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import ma.ActionCallback
import ma.Evaluator

internal class CollectSamples(
    private val source: Flow<ActionCallback>,
    private val firstDelay: Long,
    private val secondDelay: Long,
    private val thirdDelay: Long,
    private val evaluator: Evaluator
) {
    @OptIn(FlowPreview::class)
    suspend operator fun invoke() {
        // debounce waits the DebouncedDelay that each computation gets; a newer computation
        // cancels the wait. buffer(2) lets up to two results queue while ActionCollector is busy.
        @Suppress("UNCHECKED_CAST")
        source.debounce(
            DebouncedDelay(
                MutableLong(),
                firstDelay, secondDelay,
                thirdDelay
            ) as (ActionCallback) -> Long
        ).buffer(2)
            .collect(
                    ActionCollector(0, evaluator)
                )
    }

}
