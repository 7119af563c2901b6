package y0;

import java.util.Iterator;
import java.util.Map;

/** Stand-in (stubs/) for the shrunk iterator class that walks a map's values (expr.IntKeyMap's iterator). */
public final class g1_2 implements Iterator<Object> {
    private final Iterator<?> values;

    public g1_2(Map<?, ?> map) {
        this.values = map.values().iterator();
    }

    @Override
    public boolean hasNext() {
        return values.hasNext();
    }

    @Override
    public Object next() {
        return values.next();
    }
}
