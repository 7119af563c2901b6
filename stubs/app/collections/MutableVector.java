package app.collections;

/**
 * Stand-in (stubs/) for Compose runtime's MutableVector under a made-up name: a growable list over a
 * backing array (content), size items in use.
 */
public final class MutableVector {
    public Object[] content;
    public int size;

    public MutableVector(Object[] content) {
        this.content = content;
    }

    public void add(Object item) {
        if (size == content.length) {
            content = java.util.Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = item;
    }
}
