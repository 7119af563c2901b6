package app.effects2

import kotlinx.coroutines.delay

internal class DelayedRefresh(private val controller: EditorViewModel2) {

    suspend operator fun invoke() {
        // Suspends for at least 1 ms before checking, letting other waiting coroutines run first.
        delay(1)
        controller.checkModelCoherence()
    }

}
