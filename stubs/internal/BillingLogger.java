package internal;

import android.util.Log;

/** Stands in for the in-app billing library's logger: its default level, and a warning when that level lets it through. */
public final class BillingLogger {
    public static final int defaultLevel = Log.WARN;

    public static void warn(String tag, String message) {
        if (defaultLevel <= Log.WARN) {
            Log.w(tag, message);
        }
    }
}
