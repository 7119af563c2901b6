package app.effects2

import expr.FunCall
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun waitForResult(
    engine: EditorViewModel2,
    call: FunCall,
    profile: DeviceProfiler,
    result: Ref.ObjectRef<Any?>,
    scale: Double?,
    error: Ref.ObjectRef<Any?>,
) {
    // Ten seconds; on timeout, result may still be null.
    val deadline = System.currentTimeMillis() + 10000
    // A failure sets error and ends the polling early.
    @Suppress("UNCHECKED_CAST")
    val render = engine.viewModel.filterType.value as (Any?, Any?, (Any?) -> Unit, (Any?) -> Unit) -> Any?
    render(call, profile.resolution, { output ->
        result.element = output
    }, { failure -> error.element = failure })
    // Poll every millisecond until a result or failure arrives or the deadline passes.
    do {
        if (System.currentTimeMillis() >= deadline) {
            break
        }
        delay(1)
    } while (result.element == null && error.element == null)
}
