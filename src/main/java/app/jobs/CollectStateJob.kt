/*
 * Passes this ValueScope and the job state to StyleOptions.
 */
package app.jobs

import app.ui2.StyleOptions
import e1.ValueScope

suspend fun ValueScope.collectState(state: JobState) {
    StyleOptions(this, state)
}
