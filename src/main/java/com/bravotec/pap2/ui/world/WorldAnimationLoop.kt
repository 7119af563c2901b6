/*
 * Runs an endless polling loop, pausing 5 ms per pass. Each pass copies the producer thread's
 * startup state into the status text, then eases the displayed world bounds toward the latest
 * bounds in positionRef. A request that arrives while idle waits 50 ms and then starts a 600 ms
 * transition, while one that arrives mid-transition restarts at once from the current blended
 * bounds. During a transition, each pass stores the blended bounds in animationStateRef and passes
 * them to evaluator.
 */
package com.bravotec.pap2.ui.world

import androidx.compose.runtime.MutableState
import app.imagefx.ui.smoothStepClamped
import plot.geometry.Bounds2D
import kotlinx.coroutines.delay
import app.cache2.AppLogger
import app.cache2.TransitionValue
import app.cache2.copy
import linalg.Vector2

internal suspend fun worldAnimationLoop(
    evaluator: (Bounds2D?) -> Unit,
    worldId: Int,
    producerStateRef: MutableState<LayerTextureView?>,
    statusTextRef: MutableState<String>,
    worldStateRef: MutableState<WorldViewState>,
    positionRef: MutableState<Bounds2D>,
    animationStateRef: MutableState<TransitionValue>,
    durationRef: MutableState<Long>
) {
    AppLogger.debugLazy("WorldView") { "Animation loop STARTING $worldId" }
    val frameDelayMs = 5L
    val targetValueTransitionMs = 600L
    val immediateValueTransitionMs = 50L
    val smoothTransitions = true
    while (true) {
        producerStateRef.value?.producerThread?.let {
            // A thread that is not initialized but failed reports its error message, or "unknown
            // problem" if it has none. A thread that is neither initialized nor failed reports
            // "initializing".
            val (ok, message) = if (it.initialized) true to "initialized" else if (it.failed) false to (it.errorMessage ?: "unknown problem") else false to "initializing"
            if (ok == false) {
                statusTextRef.value = message
            } else {
                statusTextRef.value = "initialized"
            }
        }

        if (!smoothTransitions) {
            if (worldStateRef.value.targetWorldBounds != positionRef.value) {
                evaluator(positionRef.value)
            }
        } else {
            val position = positionRef.value
            // The clock is read lazily, so it is read at most once per pass and every branch below
            // uses the same timestamp.
            val now by lazy { System.currentTimeMillis() }
            val lastState = animationStateRef.value
            // sameEnd means the transition already heads to the requested bounds. notPending means
            // those bounds are not already queued as nextTarget.
            val sameEnd = lastState.target == position
            val notPending = lastState.nextTarget != position
            val otherEnd = lastState.endTime

            if (sameEnd) {
                if (notPending) {
                    // The request already matches target, so any different queued target is
                    // dropped.
                    animationStateRef.value = animationStateRef.value.copy(
                        nextTarget = null,
                    )
                }
            } else {
                if (notPending) {
                    // A non-zero endTime means a transition is under way, so it restarts from the
                    // current blended bounds toward the request and ends 600 ms from now.
                    if (otherEnd != 0L) {
                        animationStateRef.value = animationStateRef.value.copy(
                            previous = lastState.current, target = position, startTime = now, endTime = now + targetValueTransitionMs,
                        )
                    } else {
                        // While idle, the request is queued for 50 ms, and a newer request
                        // replaces it and pushes the time back. For example, a request at 1000 is
                        // due at 1050, but another at 1030 moves it to 1080.
                        animationStateRef.value = animationStateRef.value.copy(
                            nextTarget = position,
                            scheduledTime = now + immediateValueTransitionMs,
                        )
                    }
                }
            }

            // otherEnd was read before this pass's updates, so a transition started or restarted
            // above is only interpolated from the next pass on.
            if (otherEnd != 0L) {
                if (now <= otherEnd) {
                    // Progress runs from lastState.startTime to otherEnd. For example, 1000 to 1600
                    // with now at 1300 gives 0.5 before easing.
                    val pos = smoothStepClamped(0.0f, 1.0f, (now - lastState.startTime).toFloat() / (otherEnd - lastState.startTime))

                    // Linear blend between the previous and the target bounds
                    val r1 = lastState.previous as Bounds2D
                    // Both casts require previous and target to be non-null Bounds2D while a
                    // transition runs.
                    val r2 = lastState.target as Bounds2D
                    // Each corner coordinate is target * pos + previous * (1 - pos). With pos 0.5,
                    // a bottomLeft.x moving from 0 to 10 gives 5.
                    val hybridPos = Bounds2D(
                        Vector2(r2.bottomLeft.x * pos + r1.bottomLeft.x * (1.0f - pos), r2.bottomLeft.y * pos + r1.bottomLeft.y * (1.0f - pos)),
                        Vector2(r2.topRight.x * pos + r1.topRight.x * (1.0f - pos), r2.topRight.y * pos + r1.topRight.y * (1.0f - pos)),
                    )

                    animationStateRef.value = animationStateRef.value.copy(
                        current = hybridPos,
                    )
                } else {
                    // Once the end time has passed, the bounds snap to the target, and zeroed
                    // times mark the state as idle.
                    animationStateRef.value = animationStateRef.value.copy(
                        previous = lastState.target, current = lastState.target, startTime = 0L, endTime = 0L,
                    )
                }

                // This passes the current bounds just stored in this pass.
                evaluator(animationStateRef.value.current as Bounds2D?)

            } else {
                // While idle, a scheduled time that is due promotes nextTarget into a new 600 ms
                // transition. If nothing is queued, the schedule is only cleared.
                if ((lastState.scheduledTime != 0L) && now >= lastState.scheduledTime) {
                    if (lastState.nextTarget != null) {
                        animationStateRef.value = animationStateRef.value.copy(
                            target = lastState.nextTarget, nextTarget = null, startTime = now, endTime = now + targetValueTransitionMs, scheduledTime = 0L,
                        )
                    } else {
                        animationStateRef.value = animationStateRef.value.copy(
                            scheduledTime = 0L,
                        )
                    }
                }
            }
        }

        // The delay is also where cancellation ends the loop.
        delay(frameDelayMs)
    }
}
