package t1;

/** Stand-in (stubs/) for Compose's FontStyle (boxed) under its obfuscated name: a is 0 normal, 1 italic. */
public final class c0_2 {
    public final int a;

    public c0_2(int a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c0_2 && ((c0_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
