/*
 * A single-argument function whose kind picks one of two matches, each tested with n6.b_2.u
 * against target. Kind 0 replaces the first matching argument of a FunCall with the flag node and
 * reports this by throwing EvalError(true). Other kinds answer true once for a pair whose x
 * matches, consuming the na.q_2 flag. Every throwable leaves G unchanged through sneakyThrow.
 */
package expr;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ExprMatcher extends na.j_2 implements ma.k_2 {
    public final int kind;
    /**
     * For kind 0, target is the node sought and flag is its replacement; for other kinds, flag
     * must be an na.q_2 whose x field is consumed.
     */
    public final Object target;
    public final Object flag;

    public ExprMatcher(final Object target, final int n, final Object flag) {
        super(1);
        this.target = target;
        this.flag = flag;
        this.kind = n;
    }

    @Override
    public final Object G(final Object o) {
        try {
            switch (kind) {
                case 0: {
                    final FunCall funCall = (FunCall)o;
                    final ExprNode value = (ExprNode)this.target;
                    final ExprNode value2 = (ExprNode)this.flag;
                    final Iterator iterator = funCall.arguments.iterator();
                    int n = 0;
                    // Positional arguments are scanned by index before named ones, so a match
                    // there wins and the named arguments are never checked.
                    while (iterator.hasNext()) {
                        final int n2 = n + 1;
                        if (n < 0) {
                            h6.a_2.e1();
                            throw null;
                        }
                        if (n6.b_2.u((ExprNode)iterator.next(), value)) {
                            funCall.setPositionalArgument(n, value2);
                            // The throw is how a replacement is reported: callers receive
                            // EvalError(true), while a call with no match returns Unit.
                            throw new EvalError(true);
                        }
                        n = n2;
                    }
                    for (final Map.Entry entry : (Set<Map.Entry>) funCall.namedArguments.entrySet()) {
                        final String s = (String)entry.getKey();
                        if (n6.b_2.u((ExprNode)entry.getValue(), value)) {
                            funCall.setNamedArgument(value2, s);
                            throw new EvalError(true);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    final ca.f_2 pair = (ca.f_2)o;
                    final boolean b = false;
                    final boolean b2 = false;
                    final boolean areEqual = n6.b_2.u(pair.x, this.target);
                    boolean b3 = b2;
                    if (areEqual) {
                        final na.q_2 cancelFlag = (na.q_2)this.flag;
                        boolean b4 = b;
                        // The flag is cleared on the first match, so later matches return false
                        // until something sets x again.
                        if (cancelFlag.x) {
                            cancelFlag.x = false;
                            b4 = true;
                        }
                        b3 = (b4 && true);
                    }
                    return b3;
                }
            }
        }
        catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
