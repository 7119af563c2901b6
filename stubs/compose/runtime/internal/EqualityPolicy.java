package compose.runtime.internal;

/** Stand-in (stubs/) for Compose's SnapshotMutationPolicy: when two values count as the same. */
public interface EqualityPolicy {
    boolean equivalent(Object a, Object b);
}
