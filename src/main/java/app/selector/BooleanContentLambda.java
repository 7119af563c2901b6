/*
 * Composable content callback that re-renders a switch from a captured checked value and change
 * callback. invoke casts its two arguments to a Composer and an int and hands them to render.
 * render calls ChartUtils.ClickableSwitch for variant 0 and ChartUtils.SwitchWithLabel for any
 * other variant.
 */
package app.selector;

import app.colorpicker.ChartUtils;
import app.ui2.Lambda;
import compose.runtime.internal.Composer;
import kotlin.Unit;
import functions.ActionCallback;
import functions.SuspendFunction2;
import runtime.ComposeRuntime;

public final class BooleanContentLambda extends Lambda implements SuspendFunction2 {
    /**
     * Chosen at construction: 0 selects ClickableSwitch, and every other value selects
     * SwitchWithLabel.
     */
    public final int variant;
    public final boolean $checked;
    public final int $$changed;
    public final ActionCallback $onCheckedChange;

    public BooleanContentLambda(boolean z, ActionCallback function0, int i, int i2) {
        super(2);
        this.variant = i2;
        this.$checked = z;
        this.$onCheckedChange = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    public final void render(Composer composer, int changed) {
        int i = this.variant;
        ActionCallback function0 = this.$onCheckedChange;
        boolean z = this.$checked;
        int i2 = this.$$changed;
        switch (i) {
            case 0:
                // The flags are the captured $$changed with its lowest bit forced on, passed
                // through updateChangedFlags, so a $$changed of 4 becomes updateChangedFlags(5).
                ChartUtils.ClickableSwitch(z, function0, composer, ComposeRuntime.updateChangedFlags(i2 | 1));
                return;
            default:
                ChartUtils.SwitchWithLabel(z, function0, composer, ComposeRuntime.updateChangedFlags(i2 | 1));
                return;
        }
    }
}
