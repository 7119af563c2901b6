package app.gesture;

import app.util.RuntimeChecks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Snapshot of the active pointers' positions, keyed by pointer id, together
 * with the timestamp of the sample.
 */
public final class PointerState {
    /** Map from pointer id to its position. */
    public final Map positions;

    public final long timestamp;

    /**
     * The map is kept as passed, not copied, so later changes to it alter this snapshot's equality
     * and hash.
     */
    public PointerState(LinkedHashMap positions, long timestamp) {
        this.positions = positions;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PointerState)) {
            return false;
        }
        PointerState pointerState = (PointerState) o;
        return RuntimeChecks.areEqual(this.positions, pointerState.positions) && this.timestamp == pointerState.timestamp;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields equals compares, so equal states hash alike.
        int i = this.positions.hashCode() * 31;
        long j = this.timestamp;
        return i + Long.hashCode(j);
    }

    @Override
    public String toString() {
        return "PointerState(positions=" + this.positions + ", timestamp=" + this.timestamp + ")";
    }
}
