package app.expr.ui;

/**
 * Reference to ParameterSets.aspectRatioMarkFactory with seven arguments, which matches the 7
 * passed to super: the notable marks of a number selector at the known aspect ratios, which
 * AspectRatioLabelsDrawer draws.
 */
public final class AspectRatioMarkFactoryRef extends na.h_2 implements ma.s_2 {
    public static final AspectRatioMarkFactoryRef INSTANCE = new AspectRatioMarkFactoryRef();

    public AspectRatioMarkFactoryRef() {
        super(7, ParameterSets.class, "aspectRatioMarkFactory", "aspectRatioMarkFactory(Lkotlin/ranges/ClosedRange;DDLkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;FF)Lcom/bravotec/pap2/ui/AspectRatioMarkGenerator;", 1);
    }

    @Override
    public final Object f0(Object object, Object object2, Object object3, Object object4, Object object5, Object object6, Number object7) {
        // Arguments two and three are unboxed as double, six and seven as float. A non-Number in
        // any of these slots throws ClassCastException.
        return new app.selector.AspectRatioLabelsDrawer((kotlin.ranges.ClosedFloatingPointRange)object, ((Number)object2).doubleValue(), ((Number)object3).doubleValue(), (callbacks.Evaluator)object4, (callbacks.Evaluator)object5, ((Number)object6).floatValue(), object7.floatValue());

    }
}
