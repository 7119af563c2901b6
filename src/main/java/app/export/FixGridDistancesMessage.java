/*
 * Carries four integer distances, two on the a side and two on the b side, and joins them into one
 * fixGrid log line when call() runs. It has no kind and no separate describe().
 */
package app.export;

import app.ui2.AbstractLogMessage;
import callback.ActionCallback;

public final class FixGridDistancesMessage extends AbstractLogMessage implements ActionCallback {

    public final int da1;
    public final int da2;
    public final int db1;
    public final int db2;

    public FixGridDistancesMessage(final int da1, final int da2, final int db1, final int db2) {
        super(0);
        this.da1 = da1;
        this.da2 = da2;
        this.db1 = db1;
        this.db2 = db2;
    }

    @Override
    public final Object call() {
        return "fixGrid - da1:" + da1 + " da2:" + da2 + "   -   db1:" + db1 + " db2:" + db2;
    }
}
