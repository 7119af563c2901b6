package r;

/** Stand-in (stubs/) for Compose foundation's LazyListState under its obfuscated name: a is its scroll position. */
public final class o0_2 {
    public final k0_2 a;

    public o0_2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.a = new k0_2(firstVisibleItemIndex, firstVisibleItemScrollOffset);
    }
}
