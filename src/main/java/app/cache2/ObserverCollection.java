/*
 * Passes an accepted value to each Function1 in items, in list order, on the calling thread.
 */
package app.cache2;

import java.util.Iterator;

public final class ObserverCollection extends ItemList implements ObservableItemCollector {
    @Override
    public void accept(Object obj) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ((kotlin.jvm.functions.Function1) it.next()).invoke(obj);
        }
    }
}
