/*
 * Adapts BorderModifiers.aspectRatioMarkFactory to a seven-argument Function7 object. invoke
 * unboxes the numeric arguments, casts the rest and null-checks the non-numeric ones. It then
 * forwards all seven values in their original order.
 */
package app.debug.ui;

import app.expr.ui.BorderModifiers;
import app.ui2.FunctionReferenceBase;
import functions.Evaluator;
import functions.Function7;
import jvm.Intrinsics;
import kotlin.ranges.ClosedRange;

public final class AspectRatioMarkFactoryRef extends FunctionReferenceBase implements Function7 {
    public static final AspectRatioMarkFactoryRef INSTANCE = new AspectRatioMarkFactoryRef();

    public AspectRatioMarkFactoryRef() {
        // The arity 7, owner class, target name and JVM signature describe the referenced method
        // to the base class. The signature lists the same argument order that invoke forwards.
        super(7, BorderModifiers.class, "aspectRatioMarkFactory", "aspectRatioMarkFactory(Lkotlin/ranges/ClosedRange;DDLkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;FF)Lcom/bravotec/pap2/ui/AspectRatioMarkGenerator;", 1);
    }

    @Override
    public final Object invoke(Object rangeArg, Object firstValue, Object secondValue, Object firstFunction, Object secondFunction, Object firstSize, Number secondSize) {
        ClosedRange range = (ClosedRange) rangeArg;
        // The two doubles and two floats accept any Number, so an Integer argument is widened
        // here. A non-Number throws ClassCastException.
        double d = ((Number) firstValue).doubleValue();
        double d2 = ((Number) secondValue).doubleValue();
        Evaluator p3 = (Evaluator) firstFunction;
        Evaluator p4 = (Evaluator) secondFunction;
        float f = ((Number) firstSize).floatValue();
        float f2 = secondSize.floatValue();
        // Only the range and the two evaluators are checked here. A null numeric argument would
        // already have thrown NullPointerException while being unboxed above.
        Intrinsics.checkNotNullParameter(range, "p0");
        Intrinsics.checkNotNullParameter(p3, "p3");
        Intrinsics.checkNotNullParameter(p4, "p4");
        return BorderModifiers.aspectRatioMarkFactory(range, d, d2, p3, p4, f, f2);
    }
}
