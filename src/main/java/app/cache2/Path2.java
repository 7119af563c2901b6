/*
 * Fixed-capacity ring buffer. Once it is full, each add overwrites the oldest entry; get counts
 * back from the newest, and iteration is handed to CircularIterator. The default capacity is 100.
 */
package app.cache2;

import compose.runtime.internal.CircularIterator;
import java.util.ArrayList;
import java.util.Iterator;

public final class Path2 implements Iterable<Object>, oa.a_2 {
    public final ArrayList buffer;
    public final int capacity;
    public int size;
    public int start;
    public int writeIndex;

    public Path2() {
        this(100);
    }

    public Path2(int i) {
        this.capacity = i;
        this.buffer = new ArrayList(i);
    }

    public final void add(Object obj) {
        int i = this.size;
        ArrayList arrayList = this.buffer;
        int i2 = this.capacity;
        // Until the buffer is full, entries are appended and start stays 0.
        if (i < i2) {
            arrayList.add(obj);
            this.size++;
            this.writeIndex = this.size % i2;
            return;
        }
        // When full, writeIndex marks the oldest slot, which is overwritten. Then writeIndex and
        // start both advance, so the two stay equal.
        arrayList.set(this.writeIndex, obj);
        this.writeIndex = (this.writeIndex + 1) % i2;
        this.start = (this.start + 1) % i2;
    }

    // Index 0 is the most recently added element.
    public final Object get(int i) {
        int i2 = this.size;
        if (i < i2) {
            // With capacity 4 after adding a to e, start is 1 and slot 0 holds e. get(0) reads
            // slot (1+4-1-0)%4 = 0, which is e; get(3) reads slot 1, which is b.
            return this.buffer.get(((this.start + i2) - 1 - i) % this.capacity);
        }
        throw new ArrayIndexOutOfBoundsException("Tried to access element at index " + i + " in CircularBuffer of size " + this.size);
    }

    // Empties the buffer; the capacity stays.
    public final void clear() {
        this.buffer.clear();
        this.size = 0;
        this.start = 0;
        this.writeIndex = 0;
    }

    @Override
    public Iterator iterator() {
        return new CircularIterator(this);
    }
}
