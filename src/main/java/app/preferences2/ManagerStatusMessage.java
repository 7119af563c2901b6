/*
 * A lazily built log message reporting a preference manager's state. The kind picks the text, and
 * the manager's hash code tells instances apart in the log.
 */
package app.preferences2;

import app.ui2.AbstractLogMessage;
import functions.ActionCallback;

public final class ManagerStatusMessage extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final PrefManager manager;

    public ManagerStatusMessage(PrefManager manager, int kind) {
        // The superclass receives 0 whatever the kind.
        super(0);
        this.kind = kind;
        this.manager = manager;
    }

    public final String describe() {
        int kind = this.kind;
        PrefManager manager = this.manager;
        // Kind 0 means already running, 1 started and 2 sync performed; any other kind, for
        // example 3, reads as stopped.
        switch (kind) {
            case 0:
                return "already running (" + manager.hashCode() + ")";
            case 1:
                return "started (" + manager.hashCode() + ")";
            case 2:
                return "sync performed (" + manager.hashCode() + ")";
            default:
                return "stopped (" + manager.hashCode() + ")";
        }
    }

    /**
     * Called when the log text is needed. Every branch returns describe(), so the text depends
     * only on kind.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return describe();
            case 1:
                return describe();
            case 2:
                return describe();
            default:
                return describe();
        }
    }
}
