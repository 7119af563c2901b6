/*
 * Forwards each ItemCollector call directly to a public ArrayList, which callers can also read or
 * change.
 */
package app.cache2;

import java.util.ArrayList;

// In-memory implementation backed by an ArrayList.
public class ItemList implements ItemCollector {
    public final ArrayList items;

    public ItemList() {
        super();
        this.items = new ArrayList();
    }

    @Override
    public final void clear2() {
        this.items.clear();
    }

    @Override
    public final void add2(Object element) {
        this.items.add(element);
    }

    @Override
    public final void remove2(Object element) {
        // Removes only the first equal element; an element that is not present leaves the list
        // unchanged.
        this.items.remove(element);
    }
}
