package o1;

/**
 * Stand-in (stubs/) for Compose's TextRange under its obfuscated name: a boxed packed range (start in
 * the high 32 bits, end in the low ones, as app.text.TextRange reads it). a(x, y) compares two packed
 * ranges, c(range) is the end; the static c is the companion's slot.
 */
public final class y_2 {
    public static final int c = 0;
    public final long packed;

    public y_2(long packed) {
        this.packed = packed;
    }

    public static boolean a(long first, long second) {
        return first == second;
    }

    public static int c(long range) {
        return app.text.TextRange.getEnd(range);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof y_2 && ((y_2) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
