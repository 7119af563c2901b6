/*
 * Suspends while compute runs on deps, then passes its result to result.setValue.
 */
package app.expr.ui

import compose.runtime.internal.b1_2
import expr.ExprNode

internal suspend fun <T> UpdateStateFromAnimation(
    compute: suspend (ExprNode) -> T,
    deps: ExprNode,
    result: b1_2,
) {
    val value = compute(deps)
    result.setValue(value)
}
