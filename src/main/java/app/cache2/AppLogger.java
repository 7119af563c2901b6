package app.cache2;

import android.util.Log;

import app.effects2.MessageKind;

import java.util.HashMap;
import java.util.List;

/**
 * Central logger: each accepted call stores a LogMessage in the shared static target and also
 * writes to android.util.Log.
 */
public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();
    public static final Path2 target;
    /**
     * Gates debug, info and warn, including their lazy forms. error and errorLazy ignore it and
     * always record and log.
     */
    public static boolean enabled;

    static {
        target = new Path2();
        new HashMap();
        new HashMap();
        new HashMap();
    }

    public AppLogger() {
        super();
    }

    public final void addRecord(int level, String tag, String message, List args) {
        // Appends under this instance's lock, while the target it writes to is static and shared.
        synchronized(this) {
            LogMessage record = new LogMessage(level, tag, message, args);
            AppLogger.target.add(record);
        }
    }

    public final void logRetainedModel(long startNanos, MessageKind messageKind) {
        if(!AppLogger.enabled) {
            return;
        }

        String text = (String)messageKind.getText();
        // Nanoseconds to milliseconds, for example 2,500,000 ns becomes 2.5 ms.
        double elapsedMs = (((double)(System.nanoTime() - startNanos))) * 1e-06;
        this.debug("RetainedModel", text + " [in " + elapsedMs + "ms]", new String[0]);
    }

    public final void debug(String tag, String message, String... args) {
        if(!AppLogger.enabled) {
            return;
        }

        // Levels stored with records: 10 debug, 20 info, 30 warn, 50 error.
        this.addRecord(10, tag, message, da.p_2.X1(args));
        Log.d(tag, message);
    }

    public final void debugLazy(String tag, ma.a_2 message) {
        if(!AppLogger.enabled) {
            return;
        }

        this.debug(tag, (String) message.p(), new String[0]);
    }

    public final void error(String tag, String message, String... args) {
        this.addRecord(50, tag, message, da.p_2.X1(args));
        Log.e(tag, message);
    }

    public final void errorLazy(String tag, ma.a_2 message) {
        this.error(tag, (String) message.p(), new String[0]);
    }

    public final void info(String message, String... args) {
        if(!AppLogger.enabled) {
            return;
        }

        // info has no tag parameter; every call uses this fixed tag.
        this.addRecord(20, "IAP-BillingClient", message, da.p_2.X1(args));
        Log.i("IAP-BillingClient", message);
    }

    public final void warn(String tag, String message, String... args) {
        if(!AppLogger.enabled) {
            return;
        }

        this.addRecord(30, tag, message, da.p_2.X1(args));
        Log.w(tag, message);
    }

    public final void warnLazy(String tag, ma.a_2 message) {
        if(!AppLogger.enabled) {
            return;
        }

        this.warn(tag, (String) message.p(), new String[0]);
    }
}
