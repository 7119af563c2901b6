/*
 * Pairs a placeable with a packed offset; LazyMeasuredItem places it from this offset when no
 * animated line offset applies.
 */
package app.lazy;

import app.layout.Placeable;

public final class PlaceableInfo {
    public final long offset;
    public final Placeable placeable;

    public PlaceableInfo(long j, Placeable placeable) {
        this.offset = j;
        this.placeable = placeable;
    }
}
