package app.state;

/**
 * Stand-in (stubs/) for compose-runtime's SnapshotKt globals under the name that ObserverPairLambda gives
 * them: lock is the runtime's own global lock; nextId is the next snapshot id, counted here since the
 * runtime keeps its own counter private.
 */
public final class SnapshotKt {
    public static final Object lock = androidx.compose.runtime.snapshots.SnapshotKt.getLock();
    public static int nextId = 1;

    private SnapshotKt() {
    }
}
