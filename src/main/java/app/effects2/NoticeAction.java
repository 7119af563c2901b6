package app.effects2;

/** A button of a notice: its label and what pressing it does. */
public class NoticeAction {
    public final String label;
    public final functions.Thunk action;

    public NoticeAction(String label, functions.Thunk action) {
        this.label = label;
        this.action = action;
    }
}
