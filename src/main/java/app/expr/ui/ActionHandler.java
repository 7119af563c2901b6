/*
 * Wraps a callback so that, when invoked through p(), it reads a Boolean from the stored $action
 * and calls the stored parameter's provider only when that Boolean is false. Every variant value
 * takes the same path, and p() always returns kotlin.Unit.INSTANCE.
 */
package app.expr.ui;

import app.effects2.ParamItem;

public final class ActionHandler extends na.j_2 implements ma.a_2 {
    public final int variant;
    public final ma.a_2 $action;
    public final ParamItem $parameter;

    public ActionHandler(ma.a_2 action, ParamItem paramItem, int i) {
        super(0);
        this.variant = i;
        this.$action = action;
        this.$parameter = paramItem;
    }

    /**
     * $action is evaluated first and acts as a guard: a true result suppresses the provider call.
     * The cast throws if $action yields anything other than a Boolean.
     */
    public final void runAction() {
        switch (this.variant) {
            case 0:
                if (!((Boolean) this.$action.p()).booleanValue()) {
                    this.$parameter.provider.p();
                }
                return;
            case 1:
                if (!((Boolean) this.$action.p()).booleanValue()) {
                    this.$parameter.provider.p();
                }
                return;
            default:
                if (!((Boolean) this.$action.p()).booleanValue()) {
                    this.$parameter.provider.p();
                }
                return;
        }
    }

    @Override
    public final Object p() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
