package app.expr.ui;

public final class NoOpAction extends na.j_2 implements ma.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    /**
     * Zero-argument callback that does nothing and returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object p() {
        return kotlin.Unit.INSTANCE;
    }
}
