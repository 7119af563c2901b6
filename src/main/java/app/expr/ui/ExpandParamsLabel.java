/*
 * Zero-argument function object whose p() always returns the fixed text "Expand params!". The
 * static initializer builds the shared INSTANCE once.
 */
package app.expr.ui;

public final class ExpandParamsLabel extends na.j_2
        implements ma.a_2 {
    public static final ExpandParamsLabel INSTANCE;

    @Override
    public final Object p() {
        return String.valueOf("Expand params!");
    }

    static {
        ExpandParamsLabel expandParamsLabel;
        INSTANCE = expandParamsLabel = new ExpandParamsLabel();
    }

    public ExpandParamsLabel() {
        super(0);
    }
}
