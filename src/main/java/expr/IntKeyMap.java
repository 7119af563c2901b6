/*
 * A Map from Integer keys to Value entries, backed by one HashMap. Reads with a key of the wrong
 * type report absent instead of throwing, while writes cast their arguments. The key, value and
 * entry views returned are the HashMap's own, so changes made through them reach the map.
 */
package expr;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class IntKeyMap implements ExprIterable, Map, oa.e_2 {
    public final HashMap map;

    public IntKeyMap() {
        HashMap hashMap = new HashMap();
        this.map = hashMap;
    }

    public final void clear() {
        this.map.clear();
    }

    public final boolean containsKey(Object obj) {
        // A non-Integer key, even a Long holding the same number, reports false without consulting
        // the map.
        if (!(obj instanceof Integer)) {
            return false;
        }
        return this.map.containsKey(((Number) obj).intValue());
    }

    public final boolean containsValue(Object obj) {
        if (!(obj instanceof Value)) {
            return false;
        }
        Value value = (Value) obj;
        n6.b_2.B(value, "value");
        return this.map.containsValue(value);
    }

    public final Set entrySet() {
        Set entrySet = this.map.entrySet();
        n6.b_2.A(entrySet, "<get-entries>(...)");
        return entrySet;
    }

    public final Object get(Object obj) {
        if (!(obj instanceof Integer)) {
            return null;
        }
        return (Value) this.map.get(((Number) obj).intValue());
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new y0.g1_2(this);
    }

    public final Set keySet() {
        Set keySet = this.map.keySet();
        n6.b_2.A(keySet, "<get-keys>(...)");
        return keySet;
    }

    public final Object put(Object obj, Object obj2) {
        // A key that is not a Number, or a value that is not a Value, fails with
        // ClassCastException; a Long key is narrowed by intValue, so 4294967297L is stored under
        // 1.
        int intValue = ((Number) obj).intValue();
        Value value = (Value) obj2;
        n6.b_2.B(value, "value");
        return (Value) this.map.put(intValue, value);
    }

    public final void putAll(Map map2) {
        n6.b_2.B(map2, "from");
        // Entries are copied as given, without the Number and Value casts that put applies.
        this.map.putAll(map2);
    }

    public final int size() {
        return this.map.size();
    }

    public final Collection values() {
        Collection values = this.map.values();
        n6.b_2.A(values, "<get-values>(...)");
        return values;
    }

    public final Object remove(Object obj) {
        if (!(obj instanceof Integer)) {
            return null;
        }
        // Returns the removed Value, or null when the key was absent or not an Integer.
        return (Value) this.map.remove(Integer.valueOf(((Number) obj).intValue()));
    }
}
