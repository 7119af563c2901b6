package r;

/**
 * Stand-in (stubs/) for Compose foundation's LazyListScrollPosition under its obfuscated name: d holds the first
 * visible item's index (a c_2), e the scroll offset within that item, each in a state.
 */
public final class k0_2 {
    public final compose.runtime.internal.Flag<c_2> d;
    public final compose.runtime.internal.Flag<Integer> e;

    public k0_2(int index, int scrollOffset) {
        this.d = new compose.runtime.internal.Flag<>(new c_2(index));
        this.e = new compose.runtime.internal.Flag<>(scrollOffset);
    }
}
