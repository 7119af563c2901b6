/*
 * Walks the slots of a HashStorage, skipping those with negative presence. nextIndex is the next
 * slot to return, and lastIndex is the slot last returned, or -1 when remove is not allowed.
 */
package util.map;

import checks.NullChecks;

public abstract class HashIterator {
    public final HashStorage map;
    public int nextIndex;
    public int lastIndex = -1;

    public HashIterator(HashStorage map) {
        NullChecks.checkNotNullParameter(map, "map");
        this.map = map;
        advance();
    }

    // Moves nextIndex past slots whose presence value is negative.
    public void advance() {
        while (nextIndex < map.length) {
            if (map.presence[nextIndex] >= 0) return;
            nextIndex++;
        }
    }

    public boolean hasNext() {
        return nextIndex < map.length;
    }

    public void remove() {
        if (!(lastIndex != -1)) throw new IllegalStateException("Call next() before removing element from the iterator.".toString());
        map.checkMutable();
        map.removeAt(lastIndex);
        // Resetting here makes a second remove without a call to next throw.
        lastIndex = -1;
    }
}
