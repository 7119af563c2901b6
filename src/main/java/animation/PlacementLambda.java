package animation;

import app.ui2.AbstractLogMessage;
import checks.Intrinsics;
import functions.Evaluator;
import kotlin.Unit;
import layout.Placeable;
import layout.PlacementScope;

/**
 * Placement block of a layout that holds one measured child: the child goes at the origin. kind is the
 * lambda's number in its merged class (9: the debug screen's wrap-content layout).
 */
public final class PlacementLambda extends AbstractLogMessage implements Evaluator {
    public final Placeable placeable;
    public final int kind;

    public PlacementLambda(Placeable placeable, int kind) {
        super(1);
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public final Object evaluate(Object scope) {
        Intrinsics.checkNotNullParameter((PlacementScope) scope, "$this$layout");
        PlacementScope.place(this.placeable, 0, 0, 0.0f);
        return Unit.INSTANCE;
    }
}
