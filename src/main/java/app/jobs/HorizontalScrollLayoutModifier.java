/*
 * Measures a single child for a horizontally scrolling text field. When the child's minimum width
 * does not fit below the maximum, the child is measured against a copy of the constraints that
 * uses Integer.MAX_VALUE. The reported layout width is then capped at the maximum, and placement
 * goes to PlaceScrollLambda along with this instance, which carries the scroller position, cursor
 * offset, transformed text and layout result provider. equals, hashCode and toString cover all
 * four fields.
 */
package app.jobs;

import androidx.compose.ui.text.input.TransformedText;
import checks.Checks;
import collections.EmptyMapping;
import functions.ActionCallback;
import layout.MeasurableChild;
import layout.MeasureModifier;
import layout.MeasureOutcome;
import layout.MeasuringScope;
import layout.PlacedChild;
import units.ConstraintValues;

public final class HorizontalScrollLayoutModifier implements MeasureModifier {
    public final CacheLoader scrollerPosition;
    public final int cursorOffset;
    public final TransformedText transformedText;
    public final ActionCallback textLayoutResultProvider;

    public HorizontalScrollLayoutModifier(CacheLoader scrollerPosition, int cursorOffset, TransformedText transformedText, ActionCallback textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope measureScope, MeasurableChild measurable, long j) {
        Checks.checkNotNullParameter(measureScope, "$this$measure");
        // The child's pixel value for the minimum width is compared with the maximum width. Only
        // when it is smaller are the incoming constraints used unchanged.
        boolean fitsWidth = measurable.toPx(ConstraintValues.minWidth(j)) < ConstraintValues.maxWidth(j);
        PlacedChild measure = measurable.measure(fitsWidth ? j : ConstraintValues.copy(j, 0, Integer.MAX_VALUE, 0, 0, 13));
        // The layout is never wider than the maximum: a child measured at 900 under a maximum of
        // 600 gives a 600-wide layout. PlaceScrollLambda receives both the measured child and that
        // capped width.
        int min = Math.min(measure.width, ConstraintValues.maxWidth(j));
        return measureScope.layout(min, measure.height, EmptyMapping.INSTANCE, new PlaceScrollLambda(measureScope, this, measure, min, 0));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalScrollLayoutModifier)) {
            return false;
        }
        HorizontalScrollLayoutModifier horizontalScrollLayoutModifier = (HorizontalScrollLayoutModifier) obj;
        if (Checks.areEqual(this.scrollerPosition, horizontalScrollLayoutModifier.scrollerPosition) && this.cursorOffset == horizontalScrollLayoutModifier.cursorOffset && Checks.areEqual(this.transformedText, horizontalScrollLayoutModifier.transformedText)) {
            return Checks.areEqual(this.textLayoutResultProvider, horizontalScrollLayoutModifier.textLayoutResultProvider);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields that equals compares, so equal modifiers hash alike. It
        // throws NullPointerException if any of those fields is null.
        return this.textLayoutResultProvider.hashCode() + ((this.transformedText.hashCode() + l.a_2.c(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ")";
    }
}
