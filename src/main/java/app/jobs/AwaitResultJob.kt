package app.jobs

import app.dispatch.awaitDown
import e1.Matcher
import e1.ValueScope
import e5.BillingDialogs

suspend fun awaitResult(scope: ValueScope, state: JobState) {
    BillingDialogs.awaitGestures(scope) {
        val value = awaitDown()

        val timestamp = value.timestamp

        // onUp follows only once no active item matches the pressed pointer's key.
        state.onDown()

        // keep waiting while the pointer that went down is still pressed
        while (awaitEvent().items.any {
                Matcher.same(it.key, value.key) && it.active
            }
        ) {
        }

        state.onUp()
    }
}
