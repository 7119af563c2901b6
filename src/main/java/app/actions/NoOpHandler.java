/*
 * Three-argument handler that only checks the types and nulls of its effect, string and callback
 * arguments and returns Unit, for use where such an update function is required but nothing should
 * happen.
 */
package app.actions;

import checks.Intrinsics;
import kotlin.Unit;
import app.effects2.Effect;
import functions.Evaluator;
import functions.ResolutionContentFn;
import app.ui2.AbstractLogMessage;

public final class NoOpHandler extends AbstractLogMessage implements ResolutionContentFn {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    public NoOpHandler() {
        super(3);
    }

    @Override // functions.ResolutionContentFn
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The casts still run, so a wrong argument type throws ClassCastException before the null
        // checks.
        p0 = (Effect) p0;
        p1 = (String) p1;
        p2 = (Evaluator) p2;
        Intrinsics.checkNotNullParameter(p0, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 2>");
        return Unit.INSTANCE;
    }
}
