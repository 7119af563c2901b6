package arrays;

/** Stands in for kotlin.jvm.internal.ArrayIteratorKt under a made-up name: iterator(array) hands on to it. */
public final class ArrayIterators {
    private ArrayIterators() {
    }

    public static java.util.Iterator iterator(Object[] array) {
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
    }
}
