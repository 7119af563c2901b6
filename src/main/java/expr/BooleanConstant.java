/*
 * An evaluator that returns its fixed boolean for any non-null Environment2 argument.
 */
package expr;

import app.functions.Evaluator;
import app.ui2.AbstractLogMessage;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanConstant extends AbstractLogMessage implements Evaluator {
    public final boolean value;

    public BooleanConstant(boolean z) {
        super(1);
        this.value = z;
    }

    @Override // app.functions.Evaluator
    public Object apply(Object obj) {
        // A non-Environment2 argument fails the cast, and null passes the cast but fails this
        // check.
        Intrinsics.checkNotNullParameter((Environment2) obj, "env");
        return this.value;
    }
}
