package t1;

/** Stand-in (stubs/) for Compose's FontSynthesis (boxed) under its obfuscated name: a is 0 none, 1 all, 2 weight, 3 style. */
public final class d0_2 {
    public final int a;

    public d0_2(int a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d0_2 && ((d0_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
