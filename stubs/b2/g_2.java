package b2;

/** Stand-in (stubs/) for Compose's IntOffset (boxed) under its obfuscated name: a is the packed value, x in the high and y in the low 32 bits; c reads y. */
public final class g_2 extends unit.Packed {
    public g_2(long a) {
        super(a);
    }

    public static int c(long offset) {
        return (int) offset;
    }
}
