/*
 * Shared callback whose invoke does nothing and returns Unit, for places that need an
 * ActionCallback but must run no action.
 */
package app.selector;

import kotlin.Unit;
import functions.ActionCallback;
import app.ui2.AbstractLogMessage;

public final class NoOpAction extends AbstractLogMessage implements ActionCallback {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
