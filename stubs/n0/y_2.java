package n0;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in (stubs/) for Compose's SnapshotStateObserver under its obfuscated name: b holds the change
 * sets applied and not yet handled (one set, or a list of them, the newest first), a is the executor
 * that runs the notification, e the read observer (reads the states read), and a(observer) takes the pending sets and tells whether there were any.
 */
public class y_2 {
    public final ma.k_2 a;
    public final AtomicReference<Object> b = new AtomicReference<>();
    /** The states read while a scope's block runs (see e). */
    public final java.util.Set<Object> reads = new java.util.LinkedHashSet<>();
    /** The read observer handed to b0.z.e: records each state read. */
    public final l.q_2 e = value -> {
        reads.add(value);
        return kotlin.Unit.INSTANCE;
    };

    public y_2(ma.k_2 onChangedExecutor) {
        this.a = onChangedExecutor;
    }

    public static boolean a(y_2 observer) {
        return observer.b.getAndSet(null) != null;
    }
}
