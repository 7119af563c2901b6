/*
 * A shared singleton with no state whose p() always returns the fixed text "Showing variants".
 */
package app.expr.ui;

public final class VariantsHeader extends na.j_2 implements ma.a_2 {

    public static final VariantsHeader INSTANCE = new VariantsHeader();

    public VariantsHeader() {
        super(0);
    }

    @Override
    public final Object p() {
        return "Showing variants";
    }
}
