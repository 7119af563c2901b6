/*
 * Replaces any running manipulator fade with a new background job. The job reads the composite
 * overlay and picks a layer by host kind. If that layer is a chain, the job waits and then pushes
 * copies with falling alpha through createEventQueue until alpha reaches zero.
 */
package app.crop.manipulator

import app.cache2.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import overlay.ChainedOverlay
import overlay.CompositeOverlay
import overlay.EmptyOverlay
import overlay.OverlayDrawer

// Cancels any running manipulation and launches a new one that fades the selected manipulator out.
internal suspend fun ManipulatorBase.startManipulator() {
    // The lock covers only cancelling and replacing pendingJob, and it is released once the job is
    // launched, not when the job ends.
    mutex.lock()
    AppLogger.debugLazy("Manipulator") { "start: previous job=$pendingJob" }

    pendingJob?.let { job ->
        AppLogger.debugLazy("Manipulator") { "cancel job=$job" }
        job.cancel()
    }

    pendingJob = CoroutineScope(Dispatchers.Default).launch {
        val hostInfo = createEventQueue()
        val hostProvider = hostInfo.viewModel
        val mode = hostInfo.kind

        val compositeOverlay = hostProvider.effectSettings.value as? CompositeOverlay
        // Kind 0 selects the effect layer, and any other kind selects the parameter layer.
        val nodeId = if (mode == 0) {
            "effectManipulator"
        } else {
            "parameterManipulator"
        }
        val parentNode = (compositeOverlay?.layers?.get(nodeId) as OverlayDrawer?) ?: EmptyOverlay.INSTANCE
        val chain = parentNode as? ChainedOverlay
        AppLogger.debugLazy("NodeRefManipulatorHandler") { "manipulator=$chain" }
        if (chain == null) return@launch
        delay(fadeDurationMs)
        val targetTime = System.currentTimeMillis() + hideDelayMs
        delay(15L)
        while (true) {
            val remaining = targetTime - System.currentTimeMillis()
            // Alpha is the remaining fraction of hideDelayMs: for example, 150 ms left of 300
            // gives 0.5, and values below zero are clamped to zero.
            var alpha = remaining.toFloat() / hideDelayMs
            if (alpha < 0f) alpha = 0f
            val animatedChain = chain.withAlpha(alpha)
            createEventQueue().setManipulator(animatedChain)
            AppLogger.debugLazy("Manipulator") { "alpha=$alpha handler=${this@startManipulator}" }
            if (alpha > 0f) {
                delay(15L)
            } else {
                break
            }
        }
    }
    AppLogger.debugLazy("Manipulator") { "start: launched job=$pendingJob" }
    mutex.unlock()
}
