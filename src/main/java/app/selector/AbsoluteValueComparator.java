/*
 * Casts both arguments to Float, checks each with n6.b_2.A, and returns Float.compare of their
 * absolute values, so -3 against 2 yields 1.
 */
package app.selector;

public final class AbsoluteValueComparator extends na.j_2 implements ma.n_2 {
    public static final AbsoluteValueComparator instance = new AbsoluteValueComparator();

    public AbsoluteValueComparator() {
        super(2);
    }

    @Override
    public final Object C(Object a, Object b) {
        Float fA = (Float) a;
        n6.b_2.A(fA, "a");
        float first = Math.abs(fA);
        Float fB = (Float) b;
        n6.b_2.A(fB, "b");
        return Float.compare( first, Math.abs(fB));
    }
}
