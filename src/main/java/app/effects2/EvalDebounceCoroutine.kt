package app.effects2

import app.cache2.AppLogger
import expr.DescribedNode
import expr.ExprNode
import expr.NodeHolder2
import expr.SExprUpdater
import expr.TimingStats
import expr.Value
import kotlinx.coroutines.delay

/**
 * Passes [value] on, waits briefly and evaluates [node] only if no newer request replaced [requestId].
 */
internal suspend fun ShaderEngine.evalDebounceCoroutine(
    onValue: (Value) -> Unit,
    requestId: Long,
    holder: NodeHolder2,
    node: ExprNode,
    index: Int,
    timing: TimingStats,
    value: Value
) {
    // The value is passed on at once, before the 150 ms wait.
    onValue(value)
    delay(150)
    // A newer change replaces lastChangeNanos, so this request is stale and skips evaluation.
    if (requestId != holder.lastChangeNanos.get()) return
    AppLogger.debugLazy("Eval", DescribedNode(node, 8))
    // The defaults mask 384 of the compiled call: cached values preferred, no tier.
    pipeline.submit(
        node,
        SExprUpdater(holder, 3),
        requestId,
        index,
        0,
        1,
        timing,
        true,
        null,
        ModelUpdateJob(null, object : functions.Evaluator {
            override fun invoke(p1: Any?): Any? = onValue(p1 as Value)
        })
    )
}
