/*
 * Function-call node of the expression tree: a function expression, positional arguments in a list
 * and named arguments in a map. The constructor registers all three as children. The setters swap
 * an argument under this node's lock, detach the old node's childObserver under that node's lock,
 * and then report an ArgumentChange through onNodeChange. getArgument and setArgument take a site,
 * a String for a named slot or an Integer for a positional one, the same form MatchCollector
 * records in ArgumentSite. copy builds a deep copy unless the transform supplies a replacement.
 */
package expr;

import app.cache2.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FunCall extends ExprNode {
    public final ExprNode function;
    public final List arguments;
    public final Map namedArguments;

    /**
     * Bit 2 of defaults swaps list for a new empty ArrayList and bit 4 swaps map for a new empty
     * LinkedHashMap; with defaults 6 both start empty, with 0 both are used as given.
     */
    public FunCall(String name, ArrayList list, LinkedHashMap map, int defaults) {
        this(name, (defaults & 2) != 0 ? new ArrayList() : list, (defaults & 4) != 0 ? new LinkedHashMap() : map);
    }

    /**
     * The name is wrapped in a CachedNode, which becomes the function expression.
     */
    public FunCall(String name, List list, Map map) {
        this(new CachedNode(name), list, map);
        n6.b_2.B(list, "arguments");
        n6.b_2.B(map, "namedArguments");
    }

    public FunCall(ExprNode exprNode, ArrayList list, LinkedHashMap map, int defaults) {
        this(exprNode, (defaults & 2) != 0 ? new ArrayList() : list, (defaults & 4) != 0 ? new LinkedHashMap() : map);
    }

    /**
     * Both collections are stored by reference, so the setters' later changes also show in the
     * collections the caller passed in.
     */
    public FunCall(ExprNode exprNode, List list, Map map) {
        n6.b_2.B(exprNode, "function");
        n6.b_2.B(list, "arguments");
        n6.b_2.B(map, "namedArguments");
        this.function = exprNode;
        this.arguments = list;
        this.namedArguments = map;
        addChildren(h6.a_2.E0(exprNode));
        addChildren(list);
        addChildren(map.values());
    }

    @Override
    public final ExprNode copy(kotlin.jvm.functions.Function1 evaluator) {
        n6.b_2.B(evaluator, "transform");
        ExprNode exprNode = (ExprNode) evaluator.invoke(this);
        if (exprNode == null) {
            ExprNode copy = this.function.copy(evaluator);
            List arrayList = new ArrayList();
            Iterator it = this.arguments.iterator();
            while (it.hasNext()) {
                arrayList.add(((ExprNode) it.next()).copy(evaluator));
            }
            Map linkedHashMap = new LinkedHashMap(q6.e_2.J0(this.namedArguments.size()));
            for (Map.Entry entry : (Set<Map.Entry>) this.namedArguments.entrySet()) {
                linkedHashMap.put(entry.getKey(), ((ExprNode) entry.getValue()).copy(evaluator));
            }
            LinkedHashMap copiedNamedArguments = da.b0_2.v1(linkedHashMap);
            exprNode = new FunCall(copy, arrayList, copiedNamedArguments);
            exprNode.copyFrom(this);
        }
        return exprNode;
    }

    public final ExprNode getNamedArgument(String name) {
        n6.b_2.B(name, "name");
        // Returns null when no argument has this name.
        return (ExprNode) this.namedArguments.get(name);
    }

    /**
     * The argument must be a ConstantExpr holding a Number: a constant 3 gives 3.0f, a constant
     * string or a non-constant node throws Exception, and an index outside the list throws from
     * List.get.
     */
    public final float getFloatArgument(int index) throws Exception {
        ExprNode exprNode = (ExprNode) this.arguments.get(index);
        Number number = null;
        ConstantExpr constantExpr;
        if (exprNode instanceof ConstantExpr) {
            constantExpr = (ConstantExpr) exprNode;
        } else {
            constantExpr = null;
        }
        if (constantExpr == null) {
            throw new Exception(androidx.activity.g_2.g("Was expecting Atom at index ", index, " of FunCall."));
        }
        Object value = constantExpr.value;
        if (value instanceof Number) {
            number = (Number) value;
        }
        if (number == null) {
            throw new Exception(androidx.activity.g_2.g("Was expecting Float at index ", index, " of FunCall."));
        }
        return number.floatValue();
    }

    /**
     * A String site reads a named argument and an Integer site a positional one; any other site,
     * such as a Long, throws, and checked exceptions leave through sneakyThrow without being
     * wrapped.
     */
    public final ExprNode getArgument(Object site) {
        try {
            ExprNode exprNode;
            n6.b_2.B(site, "site");
            if (site instanceof String) {
                exprNode = getNamedArgument((String) site);
            } else if (site instanceof Integer) {
                exprNode = (ExprNode) this.arguments.get(((Number) site).intValue());
            } else {
                throw new Exception(site + " is not a proper argument site.");
            }
            return exprNode;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unlike setNamedArgument this logs the change first. The index must already exist, since
     * List.set replaces and never appends.
     */
    public final void setPositionalArgument(int index, ExprNode exprNode) {
        boolean bothConstant;
        n6.b_2.B(exprNode, "node");
        AppLogger.INSTANCE.debugLazy(ExprNode.EMPTY.getTag(), new ValueSupplier(this, index, exprNode, 1));
        ExprNode previous;
        // The swap and the new child's registration happen together under this node's lock; the
        // old node's lock is taken only after this one is released, so no thread holds both.
        synchronized (this) {
            previous = (ExprNode) this.arguments.get(index);
            this.arguments.set(index, exprNode);
            addChild(exprNode);
        }
        if (previous != null) {
            synchronized (previous) {
                previous.removeObserver(this.childObserver);
            }
        }
        ArgumentChange argumentChange = new ArgumentChange(index, previous, exprNode);
        // The change is flagged as constant-only when the old and the new argument are both
        // ConstantExpr; a null previous never counts.
        if (!(previous instanceof ConstantExpr) || !(exprNode instanceof ConstantExpr)) {
            bothConstant = false;
        } else {
            bothConstant = true;
        }
        onNodeChange(new NodeChange((ExprNode) this, argumentChange, bothConstant));
    }

    /**
     * Unlike the positional setter this can add a new name; then previous is null, no observer is
     * removed and the change is not constant-only.
     */
    public final void setNamedArgument(ExprNode exprNode, String name) {
        n6.b_2.B(name, "name");
        n6.b_2.B(exprNode, "node");
        ExprNode previous;
        synchronized (this) {
            previous = (ExprNode) this.namedArguments.get(name);
            this.namedArguments.put(name, exprNode);
            addChild(exprNode);
        }
        if (previous != null) {
            synchronized (previous) {
                previous.removeObserver(this.childObserver);
            }
        }
        onNodeChange(new NodeChange((ExprNode) this, new ArgumentChange(name, previous, exprNode), previous instanceof ConstantExpr && (exprNode instanceof ConstantExpr)));
    }

    /**
     * Same site rules as getArgument, dispatching to the named or the positional setter.
     */
    public final void setArgument(Object site, ExprNode exprNode) {
        try {
            n6.b_2.B(site, "site");
            n6.b_2.B(exprNode, "node");
            if (site instanceof String) {
                setNamedArgument(exprNode, (String) site);
            } else if (site instanceof Integer) {
                setPositionalArgument(((Number) site).intValue(), exprNode);
            } else {
                throw new Exception(site + " is not a proper argument site.");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** setNamedArgument under the name that markProcedural calls. */
    public final void putArgument(ExprNode exprNode, String name) {
        setNamedArgument(exprNode, name);
    }

    /**
     * Replaces the first argument, positional then named, that is child itself (not merely equal
     * to it), through the setters so that observers hear of the change.
     */
    @Override
    public final boolean replace(ExprNode child, ExprNode newChild) {
        for (int i = 0; i < this.arguments.size(); i++) {
            if (this.arguments.get(i) == child) {
                setPositionalArgument(i, newChild);
                return true;
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.namedArguments.entrySet()) {
            if (entry.getValue() == child) {
                setNamedArgument(newChild, (String) entry.getKey());
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        // Prints as a parenthesised list: the function, the positional arguments, then each named
        // argument as ":name value".
        StringBuilder builder = new StringBuilder("(").append(this.function).append(' ')
                .append(da.t_2.K1(this.arguments, " ", null, null, null, 62)).append(' ');
        // Taken under this node's lock, which the setters hold: a name added meanwhile by another thread waits for the next print.
        Set<Map.Entry> entrySet;
        synchronized (this) {
            entrySet = new LinkedHashMap(this.namedArguments).entrySet();
        }
        ArrayList namedParts = new ArrayList(da.q_2.k1(entrySet));
        for (Map.Entry entry : entrySet) {
            namedParts.add(":" + (String) entry.getKey() + " " + entry.getValue());
        }
        return androidx.activity.g_2.l(builder, da.t_2.K1(namedParts, " ", null, null, null, 62), ')');
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
