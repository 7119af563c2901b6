package app.actions;

// EmptyAction
public final class EmptyAction extends na.j_2 implements ma.a_2 {
    /**
     * Shared instance whose p() does nothing and always returns kotlin.Unit.INSTANCE.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object p() {
        return kotlin.Unit.INSTANCE;
    }
}
