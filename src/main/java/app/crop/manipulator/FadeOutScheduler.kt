package app.crop.manipulator

import kotlinx.coroutines.CoroutineScope

/** The job that FadeManipulator launches on each update: fades its manipulator out (see startManipulator). */
class FadeOutScheduler(
    private val manipulator: ManipulatorBase,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = manipulator.startManipulator()
}
