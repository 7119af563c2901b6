package t1;

/** Stand-in (stubs/) for Compose's FontWeight under its obfuscated name: x is the weight (1..1000); D is Normal (400). */
public final class i0_2 {
    public static final i0_2 D = new i0_2(400);

    public final int x;

    public i0_2(int x) {
        this.x = x;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i0_2 && ((i0_2) other).x == x;
    }

    @Override
    public int hashCode() {
        return x;
    }
}
