/*
 * A shared action that does nothing and returns Unit, for places that need a callback with no
 * effect.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import kotlin.Unit;
import functions.ActionCallback;

public final class NoOpUnitAction extends AbstractLogMessage implements ActionCallback {
    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    public NoOpUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
