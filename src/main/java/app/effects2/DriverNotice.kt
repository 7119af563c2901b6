package app.effects2

import bus.AppMessage
import core.AppRegistry
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched by EditorViewModel2.runOnActiveTool when the active tool's driver cannot run an action:
 * tells the user which action that was.
 */
internal class DriverNotice(
    private val description: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppRegistry.messageBus.post(AppMessage(description))
    }
}
