/*
 * Holds one item's index and its from and to coordinates, plus a derived midpoint and range.
 * Equality and hashing use only the index and the two endpoints.
 */
package app.selector;

import animation.AnimationHelpers;
import ranges.FloatRange;
import unit.FloatFormatter;

public final class ItemPosition {
    public final int itemIndex;
    public final float from;
    public final float to;
    public final float center;
    public final FloatRange range;

    public ItemPosition(float f, float f2, int i) {
        this.itemIndex = i;
        this.from = f;
        this.to = f2;
        // The range is built from the endpoints in the order given, so from is its start even when
        // it is larger than to.
        this.range = new FloatRange(new FloatFormatter(f), new FloatFormatter(f2));
        // The midpoint is the plain average, e.g. from 10 and to 30 give a centre of 20.
        this.center = (f + f2) / 2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemPosition)) {
            return false;
        }
        ItemPosition itemPosition = (ItemPosition) obj;
        // Endpoints are compared with FloatFormatter.isEqual instead of ==. The centre and range
        // come from them and are not compared.
        if (this.itemIndex != itemPosition.itemIndex || !FloatFormatter.isEqual(this.from, itemPosition.from) || !FloatFormatter.isEqual(this.to, itemPosition.to)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash mixes the index, from and to, which are the same three fields that equals
        // checks.
        return Float.hashCode(this.to) + AnimationHelpers.hashCombineFloat(this.from, Integer.hashCode(this.itemIndex) * 31, 31);
    }

    public final String toString() {
        return "ItemPosition(itemIndex=" + this.itemIndex + ", from=" + FloatFormatter.format(this.from) + ", to=" + FloatFormatter.format(this.to) + ")";
    }
}
