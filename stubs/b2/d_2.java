package b2;

/** Stand-in (stubs/) for Compose's Dp (boxed) under its obfuscated name: x is the value in dp. */
public final class d_2 implements Comparable<d_2> {
    public final float x;

    public d_2(float x) {
        this.x = x;
    }

    /** Dp.toString of a value. */
    public static String b(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    @Override
    public int compareTo(d_2 other) {
        return Float.compare(x, other.x);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && Float.compare(((d_2) other).x, x) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(x);
    }

    @Override
    public String toString() {
        return b(x);
    }
}
