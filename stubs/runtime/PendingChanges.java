package runtime;

/** Stand-in (stubs/) for Compose's list of pending slot-table changes under a made-up name (handed on, not read). */
public final class PendingChanges {
}
