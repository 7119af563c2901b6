package app.animation;

/**
 * Stand-in (stubs/) for Compose foundation's LazyListState under a made-up name: the number of items and
 * the first visible one; scrolling to an item makes it the first visible one (the stand-in lays nothing out).
 */
public class LazyListState {
    public int itemCount;
    public int firstVisibleItemIndex;

    public int itemCount() {
        return itemCount;
    }

    public void scrollToItem(int index) {
        firstVisibleItemIndex = Math.max(0, Math.min(index, itemCount - 1));
    }
}
