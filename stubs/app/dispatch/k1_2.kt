package app.dispatch

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

/**
 * Stand-in (stubs/) for foundation's tap detector press scope (PressGestureScopeImpl, internal there)
 * under its shrunk name: the real PressGestureScope interface for one press. y = released,
 * z = cancelled; A holds the press's lock, taken while the press lasts, and A.b(owner) unlocks it.
 */
class k1_2(density: Density) : PressGestureScope, Density by density {
    @JvmField var y = false
    @JvmField var z = false
    @JvmField val A = PressLock()

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) throw GestureCancellationException("The press gesture was canceled.")
    }

    override suspend fun tryAwaitRelease(): Boolean {
        if (!y && !z) {
            A.mutex.lock()
            A.mutex.unlock()
        }
        return y
    }

    /** The lock of one press: locked until the press is released or cancelled. */
    class PressLock {
        val mutex = Mutex(locked = true)

        fun b(owner: Any?) = mutex.unlock(owner)
    }
}
