/*
 * Each new instance builds a HashMap and keeps no reference to it, so the class holds no state.
 */
package app.cache2;

import java.util.HashMap;

public final class CacheHolder {
    public CacheHolder() {
        new HashMap();
    }
}
