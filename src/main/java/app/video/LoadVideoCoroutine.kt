/*
 * Loads one video frame in an async job while a watcher job may cancel it, then hands the frame to
 * a holder.
 */
package app.video

import android.net.Uri
import expr.EvalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

suspend fun loadVideo(
    scope: CoroutineScope,
    result: Ref.ObjectRef<Any?>,
    context: EvalContext,
    uri: Uri,
    percent: Double,
) {
    // The load writes its frame into result, so nothing is read from the Deferred itself.
    val deferred = scope.async { loadUri(result, context, uri, percent) }
    // The watcher cancels deferred once the task reports done, which makes await throw
    // CancellationException.
    val victimJob = scope.launch { videoLoop(this, context, deferred, percent) }
    try {
        deferred.await()
    } finally {
        // Runs whether the load finishes, fails or is cancelled, so the 1 ms watcher never
        // outlives it.
        victimJob.cancel()
    }
}

/**
 * The body that [VideoFrameFunction] runs blocking: loads the frame at [percent] of the video
 * into [holder].
 */
class LoadVideoCoroutine(
    private val scope: CoroutineScope,
    private val holder: app.ui2.BitmapInfoHolder,
    private val context: EvalContext,
    private val uri: Uri,
    private val percent: Double,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * p1 is ignored; both jobs run in the constructor's scope.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val result = Ref.ObjectRef<Any?>()
        loadVideo(scope, result, context, uri, percent)
        holder.x = result.element
    }
}
