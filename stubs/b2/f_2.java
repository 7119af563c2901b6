package b2;

/** Stand-in (stubs/) for Compose's DpSize (boxed) under its obfuscated name: a is the packed value, width and height as float bits in the high and low 32 bits. */
public final class f_2 extends unit.Packed {
    public f_2(long a) {
        super(a);
    }
}
