package unit;

/**
 * Stand-in (stubs/) for Compose's Constraints: min and max width and height packed into one long,
 * 16 bits each (min width lowest, max height highest); 0xFFFF stands for no bound
 * (Integer.MAX_VALUE). The boxed form holds the packed value.
 */
public class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;
    private static final int NONE = 0xFFFF;

    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return field(minWidth) | field(maxWidth) << 16 | field(minHeight) << 32 | field(maxHeight) << 48;
    }

    private static long field(int v) {
        return v == INFINITY || v >= NONE ? NONE : Math.max(v, 0);
    }

    private static int read(long constraints, int shift) {
        int v = (int) (constraints >>> shift & 0xFFFF);
        return v == NONE ? INFINITY : v;
    }

    public static int minWidth(long constraints) {
        return read(constraints, 0);
    }

    public static int maxWidth(long constraints) {
        return read(constraints, 16);
    }

    public static int minHeight(long constraints) {
        return read(constraints, 32);
    }

    public static int maxHeight(long constraints) {
        return read(constraints, 48);
    }

    /** Kotlin's copy with defaults: each set bit of mask (min width = 1, max width = 2, ...) keeps the old bound. */
    public static long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return of((mask & 1) != 0 ? minWidth(constraints) : minWidth,
                (mask & 2) != 0 ? maxWidth(constraints) : maxWidth,
                (mask & 4) != 0 ? minHeight(constraints) : minHeight,
                (mask & 8) != 0 ? maxHeight(constraints) : maxHeight);
    }

    public static long copy$default(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return copy(constraints, minWidth, maxWidth, minHeight, maxHeight, mask);
    }
}
