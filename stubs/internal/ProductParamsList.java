package internal;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/** Stands in for the in-app billing library's immutable list: a fixed copy of the given items. */
public class ProductParamsList extends AbstractList {
    private final Object[] items;

    ProductParamsList(Object[] items) {
        this.items = items;
    }

    public static ProductParamsList copyOf(Collection items) {
        return items.isEmpty() ? RegularProductParamsList.EMPTY : new RegularProductParamsList(new ArrayList(items).toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
