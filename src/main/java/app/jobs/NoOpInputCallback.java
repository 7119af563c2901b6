/*
 * Shared one-argument callback that accepts an InputEvent, checks it is not null, and does nothing
 * else.
 */
package app.jobs;

import checks.Checks;
import kotlin.Unit;
import functions.Evaluator;
import shared.ArityLambda;
import text.InputEvent;

public final class NoOpInputCallback extends ArityLambda implements Evaluator {
    public static final NoOpInputCallback INSTANCE = new NoOpInputCallback();

    public NoOpInputCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-InputEvent argument fails the cast before the null check runs; Unit is returned
        // otherwise.
        Checks.checkNotNullParameter((InputEvent) obj, "it");
        return Unit.INSTANCE;
    }
}
