package app.effect4;

import app.cache2.AppLogger;
import expr.ExprNode;
import expr.FilterConfig;

// Builds a ParamOfExprWithDepth from a node, one of its parameters and a depth,
// logging the parameter list computation.
public final class ParamOfExprFactory extends na.j_2 implements ma.o_2 {
    public static final ParamOfExprFactory INSTANCE = new ParamOfExprFactory();

    public ParamOfExprFactory() {
        super(3);
    }

    @Override
    public final Object B(Object p1, Object p2, Object p3) {
        ExprNode expr = (ExprNode) p1;
        FilterConfig param = (FilterConfig) p2;
        // The third argument may be any Number, and intValue truncates it, e.g. 2.9 becomes depth
        // 2.
        int depth = ((Number) p3).intValue();
        n6.b_2.B(expr, "node");
        n6.b_2.B(param, "param");
        // Logged under the tag "CustomEffectDialog" once per built pair, after both arguments pass
        // their checks.
        AppLogger.INSTANCE.debugLazy("CustomEffectDialog", ComputingParamListLog.INSTANCE);
        return new ParamOfExprWithDepth(expr, param, depth);
    }
}
