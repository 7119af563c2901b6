package da;

import java.util.Iterator;

/** Stands in for kotlin.collections.IndexingIterable under a made-up name: each element as an IndexedItem of its index and value. */
public final class IndexedIterable implements Iterable<IndexedItem> {
    private final Iterable<?> items;

    public IndexedIterable(Iterable<?> items) {
        this.items = items;
    }

    @Override
    public Iterator<IndexedItem> iterator() {
        Iterator<?> source = items.iterator();
        return new Iterator<IndexedItem>() {
            private int index;

            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public IndexedItem next() {
                return new IndexedItem(index++, source.next());
            }
        };
    }
}
