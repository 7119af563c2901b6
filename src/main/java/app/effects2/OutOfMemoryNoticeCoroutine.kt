/*
 * After 250 ms, posts a MemoryNotice built from message to messageBus.
 */
package app.effects2

import kotlinx.coroutines.delay

internal suspend fun outOfMemoryNoticeCoroutine(message: String) {
    delay(250)
    core.AppRegistry.messageBus.post(MemoryNotice("Not enough memory to perform task: $message"))
}
