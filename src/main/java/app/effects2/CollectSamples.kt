package app.effects2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.transformLatest

internal class CollectSamples(
    private val source: Flow<StackDrawer>,
    private val firstDelay: Long,
    private val secondDelay: Long,
    private val thirdDelay: Long,
    private val evaluator: Evaluator
) {
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend operator fun invoke() {
        // transformLatest cancels the running DebouncedDelay whenever a new drawer arrives.
        // buffer(2) lets up to two results queue while ActionCollector is busy.
        source.transformLatest(
            DebouncedDelay(
                MutableLong(),
                firstDelay, secondDelay,
                thirdDelay
            )
        ).buffer(2)
            .collect(
                    ActionCollector(0, evaluator)
                )
    }

}
