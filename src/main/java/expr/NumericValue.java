/*
 * Base node reference for a filter parameter that keeps the parameter, a name and a value, and can
 * read the current node as a double.
 */
package expr;

public abstract class NumericValue implements NodeRef {
    public final FilterConfig param;
    public final String name;
    public final Object value;
    /** param and name under the names the editor's picker code reads (the name is the root of the picker ids). */
    public final FilterConfig config;
    public final String rootId;

    public NumericValue(FilterConfig filterConfig, String str, Object obj) {
        n6.b_2.B(filterConfig, "param");
        this.param = filterConfig;
        this.name = str;
        this.value = obj;
        this.config = filterConfig;
        this.rootId = str;
    }

    /**
     * Uses the current node's constant when it is numeric, then the parameter's value when that is
     * numeric, else null. For example, a constant Integer 3 gives 3.0, and a non-constant node
     * with parameter value 0.5 gives 0.5.
     */
    public final Double asDouble() {
        Double d = null;
        ExprNode node = get();
        ConstantExpr constantExpr = node instanceof ConstantExpr ? (ConstantExpr) node : null;
        Object obj = constantExpr != null ? constantExpr.value : null;
        Double valueOf = obj instanceof Number ? Double.valueOf(((Number) obj).doubleValue()) : null;
        if (valueOf == null) {
            Object value2 = this.param.getValue();
            valueOf = value2 instanceof Number ? Double.valueOf(((Number) value2).doubleValue()) : null;
        }
        if (valueOf != null) {
            d = Double.valueOf(valueOf.doubleValue());
        }
        return d;
    }
}
