/*
 * Two-argument composable lambda that captures a Modifier, list state, placement scope,
 * orientation and reverse flags, arrangement, density, scroll config, a content callback and two
 * int flag words. Each invocation passes all of them, together with the supplied Composer, to
 * BillingDialogs.render, so repeated calls render with identical captured arguments. Nothing is
 * recomputed between calls: every field is final and set once in the constructor.
 */
package app.lazy;

import app.animation.LayoutNode;
import app.billing.BillingDialogs;
import app.animation.LazyListState;
import app.compose.VerticalArrangement;
import app.compose.PlacementScope;
import app.dispatch.ScrollConfig;
import app.modifiers.Density;
import app.modifiers.Modifier;
import app.runtime.ComposeRuntime;
import compose.runtime.internal.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LazyPlaceholderLambda extends Lambda implements Function2 {
    public final Modifier state;
    public final LazyListState itemProvider;
    public final PlacementScope placementScope;
    public final boolean isVertical;
    public final VerticalArrangement overscroll;
    public final Density anchor;
    public final ScrollConfig scrollConfig;
    public final boolean reverseLayout;
    public final Function1 contentPadding;
    public final int key;
    public final int flags;

    public LazyPlaceholderLambda(Modifier modifier, LazyListState lazyListState, PlacementScope placementScope, boolean z, VerticalArrangement overscrollEffect, Density density, ScrollConfig scrollConfig, boolean z2, Function1 function1, int i, int i2) {
        super(2);
        this.state = modifier;
        this.itemProvider = lazyListState;
        this.placementScope = placementScope;
        this.isVertical = z;
        this.overscroll = overscrollEffect;
        this.anchor = density;
        this.scrollConfig = scrollConfig;
        this.reverseLayout = z2;
        this.contentPadding = function1;
        this.key = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second is cast to Number and its value is
        // discarded.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // key is ORed with 1 before ComposeRuntime.changedFlags, so the value handed to it always
        // has its lowest bit set; flags is passed through unchanged.
        BillingDialogs.render(this.state, this.itemProvider, this.placementScope, this.isVertical, this.overscroll, this.anchor, this.scrollConfig, this.reverseLayout, this.contentPadding, composer, ComposeRuntime.changedFlags(this.key | 1), this.flags);
        return Unit.INSTANCE;
    }
}
