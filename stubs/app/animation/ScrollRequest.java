package app.animation;

/** Stand-in (stubs/) for Compose foundation's lazy-layout semantic state under a made-up name: scrolls its list to an item. */
public final class ScrollRequest {
    public final LazyListState state;

    public ScrollRequest(LazyListState state) {
        this.state = state;
    }

    public void scrollToItem(int index) {
        state.scrollToItem(index);
    }
}
