package app.effects2

import app.cache2.AppLogger
import expr.DescribedNode
import expr.ExprNode
import expr.NodeHolder2
import expr.SExprUpdater
import expr.TimingStats
import expr.Value
import expr.compute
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
    sh2.compute(
        node,
        SExprUpdater(holder, 3),
        requestId,
        index,
        0,
        1,
        timing,
        null,
        ModelUpdateJob(null, onValue),
        384
    )
}
