package app.flow2

import app.animation.StoreLike
import app.geometry.Offset
import kotlinx.coroutines.CoroutineScope

internal class RefreshTimestampJob(private val store: StoreLike, private val delayMillis: Long) {
    suspend fun run(scope: CoroutineScope) {
        // delayMillis carries the packed target offset, and it is turned back into an Offset here.
        val bufferedTs = Offset(this.delayMillis)
        this.store.animateTo(bufferedTs, VideoInfo.animationSpec)
    }
}
