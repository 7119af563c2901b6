/*
 * Presents a StructType together with a map from String keys to values as a read-only Map. Reads
 * go to the backing map. Every mutating method, including the default Map methods, throws
 * UnsupportedOperationException. The varargs constructor builds the backing map in insertion order
 * from key-value pairs.
 */
package expr;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import oa.a_2;

public final class ReadOnlyParamMap implements Map, a_2 {
    public final StructType type;
    public final Map map;

    /**
     * Keeps a reference to the given map without copying it, so later changes to that map show
     * through this view.
     */
    public ReadOnlyParamMap(StructType type, Map map) {
        super();
        this.type = type;
        this.map = map;
    }

    /**
     * The backing LinkedHashMap keeps insertion order. The first pair comes first, and the rest
     * follow through da.b0_2.r1.
     */
    public ReadOnlyParamMap(StructType type, ca.f_2 param, ca.f_2... params) {
        this(type, new LinkedHashMap());
        // Writes go to the backing map directly, because put on this object always throws.
        this.map.put(param.x, param.y);
        da.b0_2.r1(this.map, params);
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public boolean containsKey(Object o) {
        // Keys that are not Strings answer false without consulting the backing map.
        if (!(o instanceof String)) {
            return false;
        }
        String key = (String) o;
        return this.map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        // A null value always answers false, even if the backing map holds a null value.
        if (value == null) {
            return false;
        }
        return this.map.containsValue(value);
    }


    @Override
    public Set entrySet() { return this.map.entrySet(); }

    @Override
    public Object get(Object o) {
        if (!(o instanceof String)) {
            return null;
        }
        String key = (String) o;
        return this.map.get(key);
    }

    @Override
    public Set keySet() { return this.map.keySet(); }

    @Override
    public void clear() {
        // Every mutator throws the same UnsupportedOperationException.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    @Override
    public void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Collection values() {
        return this.map.values();
    }

    @Override
    public String toString() {
        return this.map.toString();
    }

    // Stub implementations for default methods that should throw
    @Override
    public boolean remove(Object key, Object value) {
        // The default Map methods are overridden as well. Otherwise a call such as computeIfAbsent
        // on a key that is already present would return normally instead of throwing.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object replace(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean replace(Object key, Object oldValue, Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object compute(Object key, BiFunction remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object merge(Object key, Object value, BiFunction remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfAbsent(Object key, Function mappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
