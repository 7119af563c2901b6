/*
 * One-argument function returning its argument cast to Integer; any non-Integer argument throws
 * ClassCastException.
 */
package app.selector;

public final class IntegerIdentity extends na.j_2 implements ma.k_2 {

    public static final IntegerIdentity INSTANCE = new IntegerIdentity();

    public IntegerIdentity() {
        super(1);
    }

    @Override
    public final Object G(Object obj) {
        n6.b_2.B(obj, "it");
        return (Integer) obj;
    }
}
