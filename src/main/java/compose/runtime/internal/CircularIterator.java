package compose.runtime.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.cache2.Path2;

/** Walks a ring buffer (Path2) by index, from get(0) to get(size - 1), in the order its get gives. */
public final class CircularIterator implements Iterator<Object> {
    private final Path2 buffer;
    private int index;

    public CircularIterator(Path2 buffer) {
        this.buffer = buffer;
    }

    @Override
    public boolean hasNext() {
        return index < buffer.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return buffer.get(index++);
    }
}
