/*
 * One iterator type over a SnapshotStateMap that yields entries for kind 0, keys for kind 1 and
 * values for any other kind, sharing the lookahead and removal logic of MapIteratorBase.
 */
package app.state;

import java.util.Iterator;
import java.util.Map;

import oa.a_2;

public final class StateMapIterator extends MapIteratorBase implements Iterator, a_2 {
    public final int kind;

    public StateMapIterator(androidx.compose.runtime.snapshots.SnapshotStateMap stateMap, Iterator iterator, int i) {
        super(stateMap, iterator);
        this.kind = i;
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                // Advancing first moves the lookahead entry into previous, which StateMapEntry
                // reads; once the map is exhausted previous becomes null and this throws.
                advance();
                if (this.previous != null) {
                    return new StateMapEntry(this);
                }
                throw new IllegalStateException();
            case 1:
                Map.Entry entry = this.next;
                if (entry != null) {
                    advance();
                    return entry.getKey();
                }
                throw new IllegalStateException();
            default:
                Map.Entry valueEntry = this.next;
                if (valueEntry != null) {
                    advance();
                    return valueEntry.getValue();
                }
                throw new IllegalStateException();
        }
    }
}
