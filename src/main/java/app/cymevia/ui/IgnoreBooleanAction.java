package app.cymevia.ui;

// Takes a boolean and does nothing with it.
public final class IgnoreBooleanAction extends na.j_2 implements ma.k_2 {

    public static final IgnoreBooleanAction INSTANCE = new IgnoreBooleanAction();

    public IgnoreBooleanAction() {
        super(1);
    }

    @Override
    public final Object G(Object obj) {
        ((Boolean) obj).booleanValue();
        return kotlin.Unit.INSTANCE;
    }
}
