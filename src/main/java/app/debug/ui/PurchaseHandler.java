/*
 * Holds one of two no-argument actions, chosen by kind. The constructor taking a purchase flag and
 * a NavController sets kind 0. The constructor taking an ActionScope sets kind 1, with checked
 * fixed to true.
 */
package app.debug.ui;

import app.actionhandler.ActionHandler;
import app.actionscope.ActionScope;
import app.actionstate.ActionState;

public final class PurchaseHandler extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final Object target;
    public final boolean checked;

    public PurchaseHandler(boolean purchased, androidx.navigation.NavController navController) {
        super(0);
        this.kind = 0;
        this.checked = purchased;
        this.target = navController;
    }

    public PurchaseHandler(ActionScope actionScope) {
        super(0);
        this.kind = 1;
        this.target = actionScope;
        this.checked = true;
    }

    @Override
    public final Object p() {
        int i = this.kind;
        Object obj = this.target;
        boolean z = this.checked;
        switch (i) {
            case 0:
                // Navigation to the purchase route happens only when purchased is false; otherwise
                // the call does nothing.
                if (!z) {
                    ((androidx.navigation.NavController) obj).navigate("purchase");
                }
                return kotlin.Unit.INSTANCE;

            default: {
                // Each call builds a new ActionHandler from the stored target and flag.
                return new ActionHandler((ActionState) obj, z);
            }
        }

    }
}
