package app.effects2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import ma.Evaluator
import kotlin.coroutines.Continuation

/**
 * Launched by EditorViewModel2.book: runs each computation that [flow] holds once it has stood
 * [timeoutMillis] without a newer one. With no [evaluator] the computation runs directly.
 */
internal class DebounceCollector(
    private val flow: Flow<Any?>,
    private val timeoutMillis: Long,
    private val evaluator: Evaluator?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @OptIn(FlowPreview::class)
    override suspend fun invoke(scope: CoroutineScope) {
        flow.debounce(timeoutMillis).collect(ActionCollector(0, evaluator))
    }
}
