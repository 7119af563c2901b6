/*
 * Runs work under memory pressure. On an OutOfMemoryError it asks the registered caches to scale
 * down, then retries, for up to three attempts in total. releaseMemory passes one scale factor to
 * each listener, then checks whether a probe array can still be allocated, counting each failure
 * in oomCount. runWithMemoryRetry drives the loop and throws TaskMemoryException once the attempts
 * are used up.
 */
package expr;

import android.content.Context;
import app.actions.MessageLambda;
import app.cache.ResultCache;
import app.cache2.AppLogger;
import functions.ActionCallback;
import app.worker.WorkerThread;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

public final class MemoryHandler {
    public final Context context;
    public final ArrayList<ResultCache> listeners;
    public WorkerThread memoryListener;
    public final int probeArraySize;
    public int oomCount = 0;
    public long retryDelayMs = 1000;

    public MemoryHandler(Context context) {
        this.context = context;
        this.listeners = new ArrayList<>();
        this.probeArraySize = 1000000;
    }

    /**
     * Each listener gets the same factor d. An OOM partway through skips the remaining listeners,
     * but it is caught, so the probe below still runs.
     */
    public final void releaseMemory(double d) {
        try {
            Iterator<ResultCache> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().setScale(d);
            }
        } catch (OutOfMemoryError unused) {
            this.oomCount++;
            AppLogger.INSTANCE.error("MemoryHandler", "Caught OOM while freeing memory...");
        }
        try {
            // The probe allocates probeArraySize ints (1,000,000 ints, about 4 MB) to check that
            // the heap has room again; the array is then dropped.
            int[] iArr = new int[this.probeArraySize];
        } catch (OutOfMemoryError unused2) {
            this.oomCount++;
            AppLogger.INSTANCE.error("MemoryHandler", "Caught OOM allocating space...");
        }
    }

    public final void runWithMemoryRetry(ActionCallback actionCallback) {
        try {
            double d = 3.0d;
            double d2 = 1.0d / 3.0d;
            int i = 0;
            // Trace: attempt 1 fails, releaseMemory(1/3) runs, i becomes 1 and the factor becomes
            // 2/3. Attempt 2 fails and releaseMemory(2/3) runs. Attempt 3 fails and
            // releaseMemory(1.0) runs, then i reaches 3 and the loop exits.
            while (i < ((int) d)) {
                try {
                    actionCallback.invoke();
                    return;
                } catch (Throwable th) {
                    // InvocationTargetException is retried like an OOM. Any other throwable
                    // propagates immediately.
                    if ((th instanceof OutOfMemoryError) || (th instanceof InvocationTargetException)) {
                        this.oomCount++;
                        releaseMemory(d2);
                        i++;
                        d2 = ((double) (i + 1)) / d;
                        MessageLambda.voidReturn.invoke();
                    } else {
                        throw th;
                    }
                }
            }
            // Reached only after three failed attempts.
            throw TaskMemoryException.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
