/*
 * Single shared instance of a callback that only null-checks its InputEvent argument and returns
 * Unit.
 */
package app.jobs;

import checks.Checks;
import kotlin.Unit;
import functions.Evaluator;
import shared.ArityLambda;
import text.InputEvent;

public final class NoOpInputLambda extends ArityLambda implements Evaluator {
    public static final NoOpInputLambda INSTANCE = new NoOpInputLambda();

    public NoOpInputLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast to InputEvent comes first, so a wrong argument type throws ClassCastException
        // rather than failing the null check.
        Checks.checkNotNullParameter((InputEvent) obj, "it");
        return Unit.INSTANCE;
    }
}
