package internal;

import android.util.Log;

/** Stands in for the in-app billing library's logger: its default level. */
public final class BillingLogger {
    public static final int defaultLevel = Log.WARN;
}
