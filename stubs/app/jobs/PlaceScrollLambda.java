package app.jobs;

import layout.MeasuringScope;
import layout.PlacedChild;
import layout.PlacementScope;

/**
 * Stand-in (stubs/) for the placement block of Compose foundation's horizontal text-field scroll under a
 * made-up name (kind 0, its one use; it takes the modifier, HorizontalScrollLayoutModifier): the scroller learns the
 * field's and the text's widths, and the text is placed shifted left by the scroll offset.
 */
public final class PlaceScrollLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final MeasuringScope measureScope;
    public final HorizontalScrollLayoutModifier modifier;
    public final PlacedChild placeable;
    public final int width;

    public PlaceScrollLambda(MeasuringScope measureScope, HorizontalScrollLayoutModifier modifier, PlacedChild placeable, int width, int kind) {
        super(1);
        this.kind = kind;
        this.measureScope = measureScope;
        this.modifier = modifier;
        this.placeable = placeable;
        this.width = width;
    }

    @Override
    public Object invoke(Object scope) {
        CacheLoader scrollerPosition = modifier.scrollerPosition;
        scrollerPosition.update(width, placeable.width);
        long x = -Math.round(scrollerPosition.offset.getValue());
        PlacementScope.placeRelative((PlacementScope) scope, placeable, x << 32);
        return kotlin.Unit.INSTANCE;
    }
}
