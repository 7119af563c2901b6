/*
 * A node operation whose result comes from a getter callback; a setter and a value are kept
 * alongside it.
 */
package app.effects2;

import expr.NumericValue;

public final class DynamicParamValue extends NodeOperation {
    public final ma.a_2 getter;
    public final ma.k_2 setter;
    public final Object value;

    public DynamicParamValue(String id, NumericValue param, ma.a_2 getter, ma.k_2 setter, Object value) {
        super(id, param);
        n6.b_2.B(id, "id");
        n6.b_2.B(getter, "getter");
        n6.b_2.B(setter, "setter");
        this.getter = getter;
        this.setter = setter;
        this.value = value;
    }

    /**
     * Calls the getter on every compute, so the result follows the getter's current answer rather
     * than a stored copy.
     */
    @Override
    public final Object compute() {
        return getter.p();
    }
}
