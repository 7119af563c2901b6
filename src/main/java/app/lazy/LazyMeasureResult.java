/*
 * Measurement result for a lazy list. It bundles the list state, before-content padding, reverse
 * flag, spacing, measured items and total count with a wrapped MeasureResult. Every MeasureResult
 * method (width, height, alignment lines, placing children) forwards to that wrapped result, while
 * the MeasuredItems methods return the stored list and count.
 */
package app.lazy;

import app.animation.LazyListState;
import app.dispatch.DispatchToken;
import app.layout.MeasureResult;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class LazyMeasureResult implements MeasuredItems, MeasureResult {
    public final int beforeContentPadding;
    public final MeasureResult measureResult;
    public final boolean reverseLayout;
    public final float spacing;
    public final LazyListState state;
    public final List items;
    public final int totalCount;

    public LazyMeasureResult(LazyListState lazyListState, int i, boolean z, float f, MeasureResult measureResult, List list, int i2, DispatchToken dispatchToken) {
        this.state = lazyListState;
        this.beforeContentPadding = i;
        this.reverseLayout = z;
        this.spacing = f;
        this.items = list;
        this.totalCount = i2;
        // Only measureResult is null-checked, and only after the other fields are set; a null
        // throws NullPointerException from Kotlin's parameter check.
        Intrinsics.checkNotNullParameter(measureResult, "measureResult");
        this.measureResult = measureResult;
    }

    @Override
    public final Map alignmentLines() {
        return this.measureResult.alignmentLines();
    }

    @Override
    public final int height() {
        return this.measureResult.height();
    }

    @Override
    public final int getCount() {
        // Returns the count passed in, not items.size(), so the two can differ.
        return this.totalCount;
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final void placeChildren() {
        this.measureResult.placeChildren();
    }

    @Override
    public final int width() {
        return this.measureResult.width();
    }
}
