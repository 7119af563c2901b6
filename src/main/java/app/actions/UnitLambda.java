package app.actions;

// UnitLambda
public final class UnitLambda extends na.j_2 implements ma.a_2 {
    /**
     * Shared instance whose p() has no effect and returns kotlin.Unit.INSTANCE.
     */
    public static final UnitLambda INSTANCE = new UnitLambda();

    public UnitLambda() {
        super(0);
    }

    @Override
    public final Object p() {
        return kotlin.Unit.INSTANCE;
    }
}
