package observation;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

/** Stands in for Compose's SnapshotStateObserver under a made-up name: hands on to the real one. */
public class StateObserver {
    public final SnapshotStateObserver observer;

    public StateObserver(SnapshotStateObserver observer) {
        this.observer = observer;
    }

    public void start() {
        observer.start();
    }

    public void stop() {
        observer.stop();
    }
}
