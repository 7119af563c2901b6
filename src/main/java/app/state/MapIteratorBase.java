/*
 * Base for iterators over a SnapshotStateMap that look one entry ahead: next holds the upcoming
 * entry, previous the last one handed out, and modCount the map's modification count as this
 * iterator last saw it.
 */
package app.state;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public abstract class MapIteratorBase {
    public Map.Entry next;
    public int modCount;
    public final Iterator iterator;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap map;
    public Map.Entry previous;

    public MapIteratorBase(androidx.compose.runtime.snapshots.SnapshotStateMap stateMap, Iterator it) {
        n6.b_2.B(stateMap, "map");
        n6.b_2.B(it, "iterator");
        this.map = stateMap;
        this.iterator = it;
        this.modCount = stateMap.getModification$runtime_release();
        // Priming next here makes hasNext correct before the first call to next.
        advance();
    }

    public final void advance() {
        this.previous = this.next;
        Iterator iterator = this.iterator;
        this.next = iterator.hasNext() ? (Map.Entry) iterator.next() : null;
    }

    public final boolean hasNext() {
        return this.next != null;
    }

    public final void remove() {
        androidx.compose.runtime.snapshots.SnapshotStateMap stateMap = this.map;
        // Any change to the map not made through this iterator makes the counts differ.
        if (stateMap.getModification$runtime_release() != this.modCount) {
            throw new ConcurrentModificationException();
        }
        Map.Entry entry = this.previous;
        if (entry != null) {
            stateMap.remove(entry.getKey());
            // Clearing previous makes a second remove without an intervening next throw
            // IllegalStateException.
            this.previous = null;
            // Resyncing after its own removal keeps this iterator usable for later remove calls.
            this.modCount = stateMap.getModification$runtime_release();
            return;
        }
        throw new IllegalStateException();
    }
}
