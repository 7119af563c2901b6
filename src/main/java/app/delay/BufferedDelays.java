/*
 * Debounces one fixed update key. The first call stores a deadline 100 ms ahead in the shared
 * static map and hands the action and that same AtomicLong to a BufferedDelayJob passed to
 * c1.c_2.a0. Each later call, while the entry exists, only moves that AtomicLong's deadline
 * forward.
 */
package app.delay;

import app.cache2.AppLogger;
import app.crop.manipulator.MessageTask;
import app.effect4.DebugStateLambda;
import app.expr.ui.DebugMessage2;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BufferedDelays {

    /**
     * Keyed by update name. The AtomicLong stored here is the object the job also holds, so set()
     * on it is how later calls change that job's deadline.
     */
    public static final LinkedHashMap<String, AtomicLong> pendingUpdates;

    static {
        pendingUpdates = new LinkedHashMap<>();
    }

    public static final void scheduleBufferedUpdate(kotlinx.coroutines.CoroutineScope coroutineScope, DebugStateLambda updateAction) {
        long endTime;
        LinkedHashMap<String, AtomicLong> updates = pendingUpdates;
        AtomicLong atomicLong = updates.get("serviceUpdateCurrentParameters");
        if (atomicLong == null) {
            endTime = System.currentTimeMillis() + 100;
            AtomicLong newEndTime = new AtomicLong(endTime);
            updates.put("serviceUpdateCurrentParameters", newEndTime);
            AppLogger.INSTANCE.d("BufferedDelay", new MessageTask(18, newEndTime));
            c1.c_2.a0(coroutineScope, null, 0, new BufferedDelayJob(100L, newEndTime, "serviceUpdateCurrentParameters", updateAction, null), 3);
        } else {
            // Example: a first call at 1000 ms stores 1100, and a call at 1050 ms resets it to
            // 1150. This call's updateAction is not stored anywhere.
            endTime = System.currentTimeMillis() + 100;
            atomicLong.set(endTime);
            AppLogger.INSTANCE.d("BufferedDelay", new DebugMessage2(endTime, 7));
        }
    }
}
