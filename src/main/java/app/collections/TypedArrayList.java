/*
 * An ArrayList that is also an h_2, whose contains, indexOf, lastIndexOf and remove(Object) report
 * not-found for arguments of the wrong type. The add methods are not overridden, so elements of
 * any type can still be stored.
 */
package app.collections;

import java.util.ArrayList;

import sc.y0_2;
import app.collections.h_2;

// Rejects non-null arguments that are not y0_2 before delegating to ArrayList.
public final class TypedArrayList extends ArrayList implements h_2 {
    public TypedArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public final boolean contains(Object obj) {
        // null passes this check and reaches ArrayList, which can match stored null elements.
        if (obj != null && !(obj instanceof y0_2)) {
            return false;
        }
        return super.contains((y0_2) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj != null && !(obj instanceof y0_2)) {
            return -1;
        }
        return super.indexOf((y0_2) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj != null && !(obj instanceof y0_2)) {
            return -1;
        }
        return super.lastIndexOf((y0_2) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj != null && !(obj instanceof y0_2)) {
            return false;
        }
        return super.remove((y0_2) obj);
    }
}
