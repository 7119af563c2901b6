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
    val deferred = scope.async { loadUri(result, context, uri, percent) }
    // Watches alongside the load so a cancel request can stop it.
    val victimJob = scope.launch { videoLoop(this, context, deferred, percent) }
    deferred.await()
    // Otherwise the watcher never ends.
    victimJob.cancel()
}
