/*
 * A composable slot that draws a number selector for a stored modifier, model and content lambda.
 * Variant 0 calls renderSelector, and any other variant calls renderSelectorAlt. Both get the
 * stored change flags with the lowest bit set, passed through updateChangedFlags.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import compose.runtime.internal.Composer;
import kotlin.Unit;
import functions.SuspendFunction2;
import graphics.ColorFilters;
import modifier.Modifier;
import runtime.ComposeRuntime;

public final class ModifierSlotContent extends AbstractLogMessage implements SuspendFunction2 {
    public final int variant;
    public final Modifier modifier;
    public final NumberSelectorModel item;
    public final SuspendFunction2 content;
    /**
     * These are the change flags from the first call, not those of any recomposition, and they are
     * reused on every call.
     */
    public final int changedFlags;

    public ModifierSlotContent(Modifier modifier, NumberSelectorModel numberSelectorModel, SuspendFunction2 suspendFunction2, int i, int i2) {
        super(2);
        this.variant = i2;
        this.modifier = modifier;
        this.item = numberSelectorModel;
        this.content = suspendFunction2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The int argument is passed on, but renderContent reads only the stored flags.
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void renderContent(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                // Setting the lowest bit before updateChangedFlags matches the flag form used when
                // a composable is restarted from its stored arguments.
                ColorFilters.renderSelector(this.modifier, this.item, this.content, composer, ComposeRuntime.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                // Every variant other than 0 goes here, so an unexpected code still draws the
                // alternate selector.
                ColorFilters.renderSelectorAlt(this.modifier, this.item, this.content, composer, ComposeRuntime.updateChangedFlags(this.changedFlags | 1));
                break;
        }
    }
}
