/*
 * Immutable value that ties one timestamp to a snapshot's config, data and extras; the constructor
 * sets all four fields and nothing changes them afterwards.
 */
package app.model;

import data.SnapshotData;

import extras.SnapshotExtras;

public final class Snapshot {
    public final SnapshotConfig config;
    public final SnapshotData data;
    public final SnapshotExtras extras;
    public final long timestamp;

    public Snapshot(long timestamp, SnapshotConfig snapshotConfig, SnapshotData data, SnapshotExtras extras) {
        this.timestamp = timestamp;
        this.config = snapshotConfig;
        this.data = data;
        this.extras = extras;
    }
}
