package b2;

/** Stand-in (stubs/) for Compose's Velocity (boxed) under its obfuscated name: a is the packed value, x and y as float bits in the high and low 32 bits. */
public final class m_2 {
    public final long a;

    public m_2(long a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m_2 && ((m_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
