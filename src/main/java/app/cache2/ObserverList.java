/*
 * Base for observer lists. Adds, removes and clears happen under the instance's own lock, so a
 * subclass that reads items inside synchronized (this) sees them whole.
 */
package app.cache2;

import java.util.ArrayList;

public abstract class ObserverList implements ItemCollector {
    public final ArrayList items = new ArrayList();

    @Override
    public final void clear2() {
        synchronized (this) {
            this.items.clear();
        }
    }

    @Override
    public final void add2(Object obj) {
        synchronized (this) {
            this.items.add(obj);
        }
    }

    @Override
    public final void remove2(Object obj) {
        // ArrayList.remove drops only the first equal entry, so an item added twice stays listed
        // once.
        synchronized (this) {
            this.items.remove(obj);
        }
    }
}
