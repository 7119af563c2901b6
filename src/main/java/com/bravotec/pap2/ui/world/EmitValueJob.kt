package com.bravotec.pap2.ui.world

import editor.EditorViewModel

internal suspend fun emitValueJob(vm: EditorViewModel, value: Double) {
    // Suspends for as long as emit does, and passes the value through unchanged.
    vm.progress.emit(value)
}
