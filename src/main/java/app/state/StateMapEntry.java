/*
 * A map entry produced while iterating a SnapshotStateMap, holding the key and value of the
 * iterator's previous entry at creation and writing changes back through the map.
 */
package app.state;

import java.util.ConcurrentModificationException;
import java.util.Map;

import oa.d_2;

public final class StateMapEntry implements Map.Entry, d_2 {
    public final Object key;
    public final StateMapIterator iterator;
    public Object value;

    public StateMapEntry(StateMapIterator stateMapIterator) {
        this.iterator = stateMapIterator;
        // The iterator must already have handed out an entry, since previous is what this entry
        // copies.
        Map.Entry entry = stateMapIterator.previous;
        n6.b_2.y(entry);
        this.key = entry.getKey();
        Map.Entry entry2 = stateMapIterator.previous;
        n6.b_2.y(entry2);
        this.value = entry2.getValue();
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        MapIteratorBase mapIteratorBase = this.iterator;
        if (mapIteratorBase.map.getModification$runtime_release() != mapIteratorBase.modCount) {
            throw new ConcurrentModificationException();
        }
        Object oldValue = this.value;
        mapIteratorBase.map.put(this.key, obj);
        // Resyncing the iterator's count after its own put keeps later remove or setValue calls
        // from throwing ConcurrentModificationException.
        mapIteratorBase.modCount = mapIteratorBase.map.getModification$runtime_release();
        // The local copy is updated too, so getValue reflects the write without reading the map.
        this.value = obj;
        return oldValue;
    }
}
