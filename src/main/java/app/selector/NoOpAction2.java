/*
 * A shared action that does nothing and returns Unit.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import kotlin.Unit;
import functions.ActionCallback;

public final class NoOpAction2 extends AbstractLogMessage implements ActionCallback {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
