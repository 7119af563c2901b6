package b2;

/** Stand-in (stubs/) for Compose's Dp (boxed) under its obfuscated name: x is the value in dp; one boxed Dp with unit.FloatFormatter. */
public final class d_2 extends unit.FloatFormatter implements Comparable<d_2> {
    public d_2(float x) {
        super(x);
    }

    /** Dp.toString of a value. */
    public static String b(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    @Override
    public int compareTo(d_2 other) {
        return Float.compare(x, other.x);
    }
}
