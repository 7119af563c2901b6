/*
 * Produces either log text about a parameter or a provider call, chosen by variant. Through p(),
 * variant 0 returns "icon=" plus the parameter's value. Variant 1 calls the parameter's provider
 * and returns kotlin.Unit.INSTANCE, and any other variant returns the touch-handler message.
 */
package app.expr.ui;

import app.effects2.ParamItem;

public final class IconDescriptor extends na.j_2 implements ma.a_2 {

    public final int variant;
    public final ParamItem parameter;

    public IconDescriptor(ParamItem paramItem, int i) {
        super(0);
        this.variant = i;
        this.parameter = paramItem;
    }

    public final String runAction() {
        switch (this.variant) {
            case 0:
                return "icon=" + this.parameter.value;
            default:
                return "°°° set touch handler: " + this.parameter;
        }
    }

    @Override
    public final Object p() {
        switch (this.variant) {
            case 0:
                return runAction();
            case 1:
                this.parameter.provider.p();
                return kotlin.Unit.INSTANCE;
            default:
                return runAction();
        }
    }
}
