/*
 * Function object whose G depends on kind. With kind 0 it takes a FunCall and adds an ArgumentSite
 * to results.x for each argument the predicate accepts, positional ones by index first, then named
 * ones by key. With any other kind it takes an ExprTraverser and installs, as its callVisitor, a
 * kind-0 collector sharing the same predicate and results, so one traversal gathers the matching
 * sites of every call it reaches.
 */
package expr;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MatchCollector extends na.j_2 implements ma.k_2 {
    public final ma.k_2 predicate;
    public final na.v_2 results;
    public final int kind;

    public MatchCollector(ma.k_2 evaluator, na.v_2 results, int kind) {
        super(1);
        this.kind = kind;
        this.predicate = evaluator;
        this.results = results;
    }

    @Override
    public final Object G(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                FunCall funCall = (FunCall) obj;
                n6.b_2.B(funCall, "funCall");
                int index = 0;
                for (Object argument : funCall.arguments) {
                    int nextIndex = index + 1;
                    // index can only go negative if the counter wraps past Integer.MAX_VALUE.
                    if (index < 0) {
                        h6.a_2.e1();
                        throw null;
                    }
                    if (((Boolean) this.predicate.G((ExprNode) argument)).booleanValue()) {
                        ((List) this.results.x).add(new ArgumentSite(funCall, Integer.valueOf(index)));
                    }
                    index = nextIndex;
                }
                for (Map.Entry entry : (Set<Map.Entry>) funCall.namedArguments.entrySet()) {
                    String key = (String) entry.getKey();
                    if (((Boolean) this.predicate.G((ExprNode) entry.getValue())).booleanValue()) {
                        ((List) this.results.x).add(new ArgumentSite(funCall, key));
                    }
                }
                return unit;
            default:
                ExprTraverser exprTraverser = (ExprTraverser) obj;
                n6.b_2.B(exprTraverser, "$this$traverse");
                exprTraverser.callVisitor = new MatchCollector(this.predicate, this.results, 0);
                return unit;
        }
    }
}
