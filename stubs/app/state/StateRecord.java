package app.state;

/**
 * Stand-in (stubs/) for Compose's snapshot StateRecord under a made-up name (the record type of
 * app.state.StateObserver, the runtime's StateObject); it is the real class.
 */
public abstract class StateRecord extends androidx.compose.runtime.snapshots.StateRecord {
}
