/*
 * Holds one measured lazy-list item (index, lane, key, sizes, flags and a list of PlaceableInfo
 * entries) and places those placeables in a PlacementScope. For each placeable, place starts from
 * the stored offset. If the parent data is an AnimationValue and the FrameExtractor has a LineInfo
 * for the key, the animated slot offset plus the line offset is used instead, and a placement
 * coroutine may be launched. The offset is then optionally mirrored within lineCount and shifted
 * by size. It is finally placed either relatively (reverse) or absolutely, with right-to-left
 * mirroring and the placeable's apparent offset.
 */
package app.lazy;

import app.geometry.ColorFilters;
import app.graphics.PlacementLayer;
import app.layout.Placeable;
import app.layout.PlacementScope;
import app.layout.PlacementSupport;
import app.motion.AnimationValue;
import app.unit.IntOffset;
import app.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LazyMeasuredItem {
    public final FrameExtractor layoutState;
    public final List placeables;

    /**
     * placeables must hold PlaceableInfo entries. hasLayoutDependencies becomes true if at least
     * one placeable's parent data is an AnimationValue; an empty list leaves it false.
     */
    public LazyMeasuredItem(int i, int i2, Object obj, int i3, int i4, int i5, boolean z, ArrayList arrayList, FrameExtractor frameExtractor, long j, boolean z2, int i6) {
        this.index = i;
        this.lane = i2;
        this.key = obj;
        this.crossAxisSize = i3;
        this.mainAxisSize = i4;
        this.spacing = i5;
        this.reverse = z;
        this.placeables = arrayList;
        this.layoutState = frameExtractor;
        this.size = j;
        this.startInset = z2;
        this.lineCount = i6;
        int size = arrayList.size();
        boolean z3 = false;
        for (int i7 = 0; i7 < size; i7++) {
            if (getPlaceable(i7) != null) {
                z3 = true;
            }
        }
        this.hasLayoutDependencies = z3;
    }

    /**
     * Returns placeable i's parent data when it is an AnimationValue, otherwise null; place takes
     * the animated path only for a non-null result.
     */
    public final AnimationValue getPlaceable(int i) {
        Object parentData = ((PlaceableInfo) placeables.get(i)).placeable.getParentData();
        if (parentData instanceof AnimationValue) {
            return (AnimationValue) parentData;
        }
        return null;
    }

    public final void place(PlacementScope placeableScope) {
        Intrinsics.checkNotNullParameter(placeableScope, "scope");
        int size = this.placeables.size();
        for (int i = 0; i < size; i++) {
            Placeable placeable = ((PlaceableInfo) this.placeables.get(i)).placeable;
            int i2 = this.mainAxisSize;
            int i3 = this.reverse ? placeable.height : placeable.width;
            // Space left on the main axis after this placeable, where reverse selects height over
            // width. For example, mainAxisSize 120 and width 40 give 80.
            int i4 = i2 - i3;
            long visibilityOffset2;
            if (getPlaceable(i) != null) {
                visibilityOffset2 = getOffset(i);
                FrameExtractor frameExtractor = this.layoutState;
                frameExtractor.getClass();
                Object key = this.key;
                Intrinsics.checkNotNullParameter(key, "key");
                // With no LineInfo for this key, the stored offset from getOffset is used
                // unchanged.
                LineInfo lineInfo = (LineInfo) frameExtractor.lineInfos.get(key);
                if (lineInfo != null) {
                    LineSlot slot = (LineSlot) lineInfo.entries.get(i);
                    long j = ((IntOffset) slot.offsetState.getValue()).packedValue;
                    long j2 = lineInfo.offset;
                    int unpackY = IntOffset.unpackY(j);
                    // Offsets are packed longs whose first component sits in the high 32 bits. The
                    // slot's animated offset is added component-wise to the line's base offset, so
                    // (5, 10) plus (100, 0) gives (105, 10).
                    visibilityOffset2 = ColorFilters.pack(((int) (j >> 32)) + ((int) (j2 >> 32)), IntOffset.unpackY(j2) + unpackY);
                    long j3 = slot.endOffset;
                    long j4 = lineInfo.offset;
                    int unpackY2 = IntOffset.unpackY(j3);
                    long endOffset = ColorFilters.pack(((int) (j3 >> 32)) + ((int) (j4 >> 32)), IntOffset.unpackY(j4) + unpackY2);
                    if (((Boolean) slot.visibleState.getValue()).booleanValue()) {
                        int lineIndexOf = frameExtractor.lineIndexOf(endOffset);
                        // lineIndexOf maps a packed offset to an int that is compared with the
                        // free space i4. pastEnd is true when either the end offset or the current
                        // offset maps beyond it.
                        boolean pastEnd = lineIndexOf > i4 || frameExtractor.lineIndexOf(visibilityOffset2) > i4;
                        // the animation is only skipped when an offset is past the end and another one is before the start
                        if (!pastEnd || (frameExtractor.lineIndexOf(endOffset) >= this.spacing && frameExtractor.lineIndexOf(visibilityOffset2) >= this.spacing)) {
                            LinePlacement linePlacement2 = new LinePlacement(slot, null);
                            // Starts a LinePlacement for this slot on the FrameExtractor's scope.
                            ColorFilters.launch(frameExtractor.scope, null, 0, linePlacement2, 3);
                        }
                    }
                }
            } else {
                visibilityOffset2 = getOffset(i);
            }
            long j6 = visibilityOffset2;
            if (this.startInset) {
                int i5 = IntOffset.ZERO;
                int i6 = this.lineCount;
                int i7 = (int) (j6 >> 32);
                // Without reverse, the first coordinate is mirrored within lineCount: lineCount
                // 100, x 10 and width 20 give 70. With reverse, the second coordinate becomes
                // lineCount minus y minus height, e.g. 100 - 10 - 20 = 70.
                int m = this.reverse ? i7 : (i6 - i7) - (this.reverse ? placeable.height : placeable.width);
                int i8 = this.reverse ? i6 - IntOffset.unpackY(j6) : IntOffset.unpackY(j6);
                j6 = ColorFilters.pack(m, this.reverse ? i8 - (this.reverse ? placeable.height : placeable.width) : i8);
            }
            long j7 = this.size;
            if (this.reverse) {
                int unpackY3 = IntOffset.unpackY(j6);
                // Reverse mode skips the explicit mirroring below and passes offset plus size to
                // placeRelative.
                PlacementScope.placeRelative(placeableScope, placeable, ColorFilters.pack(((int) (j6 >> 32)) + ((int) (j7 >> 32)), IntOffset.unpackY(j7) + unpackY3));
            } else {
                int unpackY4 = IntOffset.unpackY(j6);
                long pack = ColorFilters.pack(((int) (j6 >> 32)) + ((int) (j7 >> 32)), IntOffset.unpackY(j7) + unpackY4);
                int i9 = PlacementSupport.stableFlags;
                PlacementLayer placementLayer = PlacementLayer.DEFAULT;
                // mirror the horizontal position for right-to-left layouts
                if (placeableScope.layoutDirection != LayoutDirection.Ltr && PlacementScope.parentWidth(placeableScope) != 0) {
                    // For example, parentWidth 300, placeable width 50 and x 20 give x 230. A zero
                    // parent width skips mirroring.
                    pack = ColorFilters.pack((PlacementScope.parentWidth(placeableScope) - placeable.width) - ((int) (pack >> 32)), IntOffset.unpackY(pack));
                }
                // The apparent offset is added after mirroring, so it shifts the final position
                // without being mirrored itself.
                long apparentOffset = placeable.apparentOffset();
                int unpackY5 = IntOffset.unpackY(pack);
                long pack2 = ColorFilters.pack(((int) (pack >> 32)) + ((int) (apparentOffset >> 32)), IntOffset.unpackY(apparentOffset) + unpackY5);
                placeable.placeAt(pack2, 0.0f, placementLayer);
            }
        }
    }

    /**
     * Base offset recorded for placeable i, used when no animated line offset applies.
     */
    public final long getOffset(int i) {
        return ((PlaceableInfo) this.placeables.get(i)).offset;
    }

    public final int index;
    public final int lane;
    public final Object key;
    public final int crossAxisSize;
    public final int mainAxisSize;
    public final int spacing;
    public final boolean reverse;
    public final long size;
    public final boolean startInset;
    public final int lineCount;
    /**
     * Computed once in the constructor from the placeables' parent data.
     */
    public final boolean hasLayoutDependencies;
}
