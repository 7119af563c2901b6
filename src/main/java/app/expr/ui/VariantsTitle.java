/*
 * Like VariantsHeader, a stateless singleton whose p() always returns the constant "Showing
 * variants".
 */
package app.expr.ui;

public final class VariantsTitle extends na.j_2 implements ma.a_2 {

    public static final VariantsTitle INSTANCE = new VariantsTitle();

    public VariantsTitle() {
        super(0);
    }

    @Override
    public final Object p() {
        return "Showing variants";
    }
}
