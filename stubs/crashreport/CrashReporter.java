package crashreport;

import android.util.Log;

/**
 * Stand-in for the crash-reporting service (an analytics service, not rebuilt): one shared
 * reporter whose breadcrumbs and recorded exceptions go to the device log.
 */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();
    private static final String TAG = "CrashReporter";

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void record(Throwable throwable) {
        Log.w(TAG, "recorded", throwable);
    }
}
