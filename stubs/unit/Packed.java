package unit;

/**
 * Stand-in (stubs/): the boxed form of a Compose value class that packs itself in one long (IntSize,
 * Size, IntOffset, DpSize, Velocity, Offset, Color); a is the packed value, and two boxes of one
 * class are equal when their values are.
 */
public abstract class Packed {
    public final long a;

    protected Packed(long a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((Packed) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
