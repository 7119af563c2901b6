package compose.runtime.internal;

/**
 * Stands in for kotlin.jvm.internal.SpreadBuilder (the builder of a vararg array with spread parts) under a
 * shrunk name, and is one: a is add, b addSpread, e size, f toArray.
 */
public class q2_2 extends kotlin.jvm.internal.SpreadBuilder {
    public q2_2(int size) {
        super(size);
    }

    public void a(Object element) {
        add(element);
    }

    public void b(Object container) {
        addSpread(container);
    }

    public int e() {
        return size();
    }

    public Object[] f(Object[] array) {
        return toArray(array);
    }
}
