package app.expr.ui

import androidx.compose.runtime.MutableState
import expr.ExprNode

internal suspend fun <T> UpdateStateFromAnimation(
    compute: suspend (ExprNode) -> T,
    deps: ExprNode,
    result: MutableState<T>,
) {
    val value = compute(deps)
    // Written only after compute returns, so an exception leaves result unchanged.
    result.value = value
}
