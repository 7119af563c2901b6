/*
 * A stateless callback whose invoke always returns the fixed text "Showing variants"; the single
 * shared INSTANCE holds no state, so one object serves every caller.
 */
package app.effect4;

import app.ui2.AbstractLogMessage;

import functions.ActionCallback;

public final class ShowingVariantsLabel extends AbstractLogMessage implements ActionCallback {
    public static final ShowingVariantsLabel INSTANCE = new ShowingVariantsLabel();

    public ShowingVariantsLabel() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Showing variants";
    }
}
