/*
 * Ties a job to the lifecycle: ON_START launches a job through callback unless the held one is
 * still active, and ON_STOP cancels it. Other events are ignored.
 */
package com.bravotec.pap2.ui.world

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import app.cache2.AppLogger

internal class WorldViewObserver(
    private val holder: Ref.ObjectRef<Job>,
    private val callback: () -> Job,
    private val worldId: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Start animation only if it's not already running
                if ((!holder.element.isActive)) {
                    holder.element = callback.invoke()
                }
            }

            Lifecycle.Event.ON_STOP -> {
                AppLogger.debugLazy("WorldView") { "Observer going to stop 1 $worldId" }
                // The cancelled job stays in holder, so the next ON_START finds it inactive and
                // launches a replacement.
                holder.element.cancel()
            }

            else -> {
            }
        }
    }
}
