package ui;

import app.ui2.AbstractLogMessage;
import functions.ActionCallback;

/**
 * The debug log line for an effect group: built only when the logger asks for it. The editor logs
 * it (kind 1) for the group that holds the effect a name matched, before it selects that group.
 */
public final class GroupMessage extends AbstractLogMessage implements ActionCallback {
    public final Object group;
    public final int kind;

    public GroupMessage(Object group, int kind) {
        super(0);
        this.group = group;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return "selecting effect group " + group;
    }
}
