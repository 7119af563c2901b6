package app.lazy;

/**
 * Stand-in (stubs/) for Compose foundation's LazyListItemProviderImpl under its obfuscated name: the content's
 * intervals, the range of items nearest the viewport, the item scope and the list's state (the stand-in lays
 * every item out, so it only keeps them).
 */
public final class u_2 {
    public final app.animation.SnapshotList intervals;
    public final ta.h_2 nearestItemsRange;
    public final r.g_2 itemScope;
    public final app.animation.LazyListState state;

    public u_2(app.animation.SnapshotList intervals, ta.h_2 nearestItemsRange, r.g_2 itemScope, app.animation.LazyListState state) {
        this.intervals = intervals;
        this.nearestItemsRange = nearestItemsRange;
        this.itemScope = itemScope;
        this.state = state;
    }
}
