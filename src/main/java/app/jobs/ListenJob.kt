/*
 * Runs listenCell's block in a new coroutineScope, returning after its children finish.
 */
package app.jobs

import e1.ValueScope
import kotlinx.coroutines.coroutineScope

suspend fun listen(scope: ValueScope, state: JobState) {
    coroutineScope(listenCell(scope, state))
}
