package common;

import app.model.Snapshot;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for the crash-reporting service's settings controller (part of the crash-reporting stand-in, not
 * rebuilt): the settings in force, which it was given.
 */
public final class SnapshotProvider {
    public final AtomicReference<Snapshot> snapshot;

    public SnapshotProvider(Snapshot settings) {
        this.snapshot = new AtomicReference<>(settings);
    }
}
