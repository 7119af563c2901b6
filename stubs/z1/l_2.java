package z1;

/** Stand-in (stubs/): Compose's TextAlign boxed, under its obfuscated name (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
public final class l_2 {
    public final int a;

    public l_2(int value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l_2 && ((l_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
