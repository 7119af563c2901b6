package b2;

/** Stand-in (stubs/) for Compose's DpSize (boxed) under its obfuscated name: a is the packed value, width and height as float bits in the high and low 32 bits. */
public final class f_2 {
    public final long a;

    public f_2(long a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && ((f_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
