/*
 * A concrete iterator over a HashStorage that returns keys, values or live MapEntry views
 * depending on kind, and shares slot skipping and remove with HashIterator.
 */
package util.map;

import checks.NullChecks;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates a HashStorage: kind 0 yields entries, 1 yields keys, any other kind yields values. */
public final class MapIterator extends HashIterator implements Iterator, KMappedMarker {
    public final int kind;

    public MapIterator(HashStorage map, int kind) {
        super(map);
        this.kind = kind;
    }

    @Override
    public Object next() {
        switch (kind) {
            case 1:
                {
                    if (nextIndex >= map.length) throw new NoSuchElementException();
                    // Each branch consumes slot nextIndex, records it as lastIndex for remove,
                    // then advances to the next live slot. With length 3 and presence [0, -1, 0],
                    // nextIndex starts at 0 and next returns slot 0. advance then skips slot 1 to
                    // reach 2, the following next returns slot 2, and nextIndex becomes 3, so
                    // hasNext is false.
                    nextIndex++;
                    lastIndex = nextIndex - 1;
                    Object result = map.keyArray[lastIndex];
                    advance();
                    return result;
                }
            default:
                {
                    if (nextIndex >= map.length) throw new NoSuchElementException();
                    nextIndex++;
                    lastIndex = nextIndex - 1;
                    Object[] values = map.valueArray;
                    NullChecks.checkNotNull(values);
                    Object result = values[lastIndex];
                    advance();
                    return result;
                }
            case 0:
                {
                    if (nextIndex >= map.length) throw new NoSuchElementException();
                    nextIndex++;
                    lastIndex = nextIndex - 1;
                    MapEntry result = new MapEntry(map, lastIndex);
                    advance();
                    return result;
                }
        }
    }
}
