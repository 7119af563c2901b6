package b2;

/** Stand-in (stubs/) for Compose's Velocity (boxed) under its obfuscated name: a is the packed value, x and y as float bits in the high and low 32 bits. */
public final class m_2 extends unit.Packed {
    public m_2(long a) {
        super(a);
    }
}
