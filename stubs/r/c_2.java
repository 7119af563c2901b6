package r;

/** Stand-in (stubs/) for Compose foundation's lazy-list DataIndex (a value class) under its obfuscated name: a is the item index. */
public final class c_2 {
    public final int a;

    public c_2(int index) {
        this.a = index;
    }
}
