package app.dispatch;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Stand-in (stubs/) for Compose foundation's PressGestureScopeImpl under its shrunk name: y whether the
 * press was cancelled, z whether it was released, A the lock that a waiting tryAwaitRelease holds
 * (b(owner) unlocks it: a real kotlinx Mutex, locked while a press is in progress).
 */
public class k1_2 {
    public boolean y;
    public boolean z;
    public final Lock A = new Lock();

    /** The press lock: b is Mutex.unlock. */
    public static final class Lock {
        public final Mutex mutex = MutexKt.Mutex(false);

        public void b(Object owner) {
            if (mutex.isLocked()) {
                mutex.unlock(owner);
            }
        }
    }
}
