package app.expr.ui;

public final class NoOpAction3 extends na.j_2 implements ma.a_2 {
    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    public NoOpAction3() {
        super(0);
    }

    @Override
    public final Object p() {
        // Zero-argument callback that does nothing and returns kotlin.Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }
}
