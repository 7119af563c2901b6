package sync;

/** Stand-in (stubs/) for Compose's SynchronizedObject under a made-up name: the object a cache locks on. */
public final class SyncLock {
}
