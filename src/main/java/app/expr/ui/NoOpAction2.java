package app.expr.ui;

public final class NoOpAction2 extends na.j_2 implements ma.a_2 {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public final Object p() {
        // Zero-argument callback that does nothing and returns kotlin.Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }
}
