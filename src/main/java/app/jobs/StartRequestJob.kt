/*
 * Wraps state in size, measure and offset callbacks, each given a number, and passes them in a
 * ScrollFlingCoroutine to BillingDialogs.awaitGestures with the scope.
 */
package app.jobs

import app.dispatch.ScrollFlingCoroutine
import e1.ValueScope
import e5.BillingDialogs

suspend fun startRequest(scope: ValueScope, state: JobState) {
    val sizeCallback = SizeLambda(state, 1)

    val measureCallback = MeasureLambda(state, 2)

    val nextMeasureCallback = MeasureLambda(state, 3)

    val offsetCallback = OffsetLambda(state, 1)

    // The two measure callbacks differ only in their numbers, and the one numbered 3 is passed
    // before the one numbered 2.
    val gesture = ScrollFlingCoroutine(
        null,
        nextMeasureCallback, measureCallback, sizeCallback, offsetCallback
    )

    BillingDialogs.awaitGestures(scope, gesture)
}
