/*
 * Provides a shared callback that does nothing and returns Unit, for places that require an
 * ActionCallback but need no action.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import ma.ActionCallback;
import kotlin.Unit;

public final class UnitProvider extends AbstractLogMessage implements ActionCallback {
    public static final UnitProvider INSTANCE = new UnitProvider();

    public UnitProvider() {
        super(0);
    }

    @Override // ma.ActionCallback
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
