/*
 * register keeps nothing from the handler. It only logs a debug message saying registration
 * failed, and only when debug level 3 is loggable for its tag.
 */
package crash.breadcrumbs;

import android.util.Log;

import q6.m_2;

public final class CrashlyticsBreadcrumbRegistrar implements BreadcrumbRegistrar {
    @Override // crash.breadcrumbs.BreadcrumbRegistrar
    public final void register(m_2 handler) {
        boolean loggable = Log.isLoggable("FirebaseCrashlytics", 3);
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
