package util;

import android.content.Context;

/** Stand-in (stubs/) for the context helper of Firebase's common library under a made-up name. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The application's context, or the given one where it has none (as in a bare test context). */
    public static Context getApplicationContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        return applicationContext != null ? applicationContext : context;
    }
}
