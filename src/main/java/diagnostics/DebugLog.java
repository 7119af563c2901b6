package diagnostics;

import app.cache2.AppLogger;

/**
 * The log of editor events (an effect inserted or updated): each line goes to AppLogger under the
 * tag "DebugLog".
 */
public final class DebugLog {
    private static final DebugLog instance = new DebugLog();

    private DebugLog() {
    }

    public static DebugLog getInstance() {
        return instance;
    }

    public void log(String message) {
        AppLogger.INSTANCE.debug("DebugLog", message);
    }
}
