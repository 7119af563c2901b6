package b2;

/** Stand-in (stubs/) for Compose's IntOffset (boxed) under its obfuscated name: a is the packed value, x in the high and y in the low 32 bits; c reads y. */
public final class g_2 {
    public final long a;

    public g_2(long a) {
        this.a = a;
    }

    public static int c(long offset) {
        return (int) offset;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && ((g_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
