/*
 * Gives each name a stable id: the first call for a name stores and returns the next counter
 * value, starting at 2, and later calls return the stored id.
 */
package app.render;

import java.util.HashMap;

public final class NameIdMap {
    public final HashMap ids = new HashMap();
    public long nextIdValue = 1;

    public final long idFor(String name) {
        n6.b_2.B(name, "name");
        Long l = (Long) this.ids.get(name);
        if (l == null) {
            long id = this.nextIdValue + 1;
            this.nextIdValue = id;
            this.ids.put(name, Long.valueOf(id));
            return id;
        }
        return l.longValue();
    }
}
