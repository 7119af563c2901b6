package app.effects2

import app.expr.ui.ViewModelScopes
import app.cymevia.ui.launchAndAwait
import flows.MappedFlow

internal suspend fun EditorViewModel.collectNodesCoroutine() {
    val mapped = MappedFlow(selectedEffect, 12)
    val scope = ViewModelScopes.scopeOf(this)
    // isLoadingFlag is assigned only after launchAndAwait returns for the mapped flow.
    isLoadingFlag = mapped.launchAndAwait(scope)
}
