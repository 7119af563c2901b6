package com.bravotec.pap2.ui.world

import app.effects2.EditorViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun emitValueJob(vm: EditorViewModel, value: Double) {
    // Suspends for as long as emit does, and passes the value through unchanged.
    vm.progress.emit(value)
}

/** The body that the world view launches (`new EmitValueJob(viewModel, time, null)`) to publish a time. */
class EmitValueJob(
    private val vm: EditorViewModel,
    private val value: Double,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = emitValueJob(vm, value)
}
