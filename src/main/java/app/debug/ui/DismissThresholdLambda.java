/*
 * Maps a swipe direction to the fraction of the distance a swipe must travel: 0.25 for StartToEnd
 * and 0.5 for any other direction. The shared INSTANCE holds no state.
 */
package app.debug.ui;

import app.ui2.AbstractLogMessage;
import functions.Evaluator;
import intrinsics.Intrinsics;
import material.DismissDirection;
import material.FractionalThreshold;

public final class DismissThresholdLambda extends AbstractLogMessage implements Evaluator {
    public static final DismissThresholdLambda INSTANCE = new DismissThresholdLambda();

    public DismissThresholdLambda() {
        super(1);
    }

    @Override // functions.Evaluator
    public final Object invoke(Object obj) {
        DismissDirection dismissDirection = (DismissDirection) obj;
        // A null direction fails here, before the comparison is made.
        Intrinsics.checkNotNullParameter(dismissDirection, "direction");
        return new FractionalThreshold(dismissDirection == DismissDirection.StartToEnd ? 0.25f : 0.5f);
    }
}
