package app.actions;

// DefaultUnitLambda
public final class DefaultUnitLambda extends na.j_2 implements ma.a_2 {
    /**
     * Shared instance; p() has no side effect and always returns kotlin.Unit.INSTANCE.
     */
    public static final DefaultUnitLambda INSTANCE = new DefaultUnitLambda();

    public DefaultUnitLambda() {
        super(0);
    }

    @Override
    public final Object p() {
        return kotlin.Unit.INSTANCE;
    }
}
