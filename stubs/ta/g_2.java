package ta;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stands in for kotlin.ranges.IntProgressionIterator under its shrunk name: z is hasNext, b is nextInt. */
public final class g_2 implements Iterator<Integer> {
    private final int step;
    private final int finalElement;
    public boolean z;
    private int next;

    public g_2(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.z = step > 0 ? first <= last : first >= last;
        this.next = z ? first : last;
    }

    public int b() {
        int value = next;
        if (value == finalElement) {
            if (!z) {
                throw new NoSuchElementException();
            }
            z = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return z;
    }

    @Override
    public Integer next() {
        return b();
    }
}
