package app.effects2;

/** The OK button of a notice; DEFAULT only closes it. */
public final class OkAction extends NoticeAction {
    public static final OkAction DEFAULT = new OkAction("OK", defaults.Constants.NO_OP);

    public OkAction(String label, functions.Thunk action) {
        super(label, action);
    }
}
