/*
 * Holds an index map and an order list, both created empty.
 */
package app.cache2;

import java.util.HashMap;
import java.util.LinkedList;

public final class HistoryStore {
    public final HashMap index = new HashMap();
    public final LinkedList order = new LinkedList();
}
