package app.effects2

import kotlinx.coroutines.flow.stateIn
import scopes.ViewModelScopes
import ui.LicenseFlag

internal suspend fun EditorViewModel.collectNodesCoroutine() {
    val mapped = LicenseFlag(selectedEffect, 12)
    val scope = ViewModelScopes.get(this)
    // isLoadingFlag is assigned only after stateIn returns with the mapped flow's first value.
    isLoadingFlag = mapped.stateIn(scope)
}
