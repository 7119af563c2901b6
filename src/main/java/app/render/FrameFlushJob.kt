/*
 * Suspends the caller until the given job has completed.
 */
package app.render

import kotlinx.coroutines.Job

suspend fun FrameFlushJob(fn: Job) {
    fn.join()
}
