package app.model;

/**
 * The app-level part of a crash-reporting settings snapshot; nothing reads it.
 */
public final class SnapshotConfig {
}
