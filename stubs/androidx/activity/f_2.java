package androidx.activity;

import internal.RegularProductParamsList;

/**
 * Stands in for a shrunk Runnable lambda that switches on its kind. Kind 9 (billing.PurchaseQueryRunner) is a
 * purchases query that timed out: its listener gets the timeout result and no purchases. The other kind that the
 * tree names (15, app.connection.BottomSheetStatePoster, left out as a repeat) has no body here.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object capture;

    public f_2(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((d4.k_2) capture).a(d4.t_2.SERVICE_TIMEOUT, RegularProductParamsList.EMPTY);
        }
    }
}
