/*
 * A stateless action whose invoke does nothing and returns Unit; the single INSTANCE can be reused
 * because it holds no fields.
 */
package app.effect4;

import app.ui2.AbstractLogMessage;

import kotlin.Unit;

import functions.ActionCallback;

public final class NoOpLambda extends AbstractLogMessage implements ActionCallback {
    public static final NoOpLambda INSTANCE = new NoOpLambda();

    public NoOpLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
