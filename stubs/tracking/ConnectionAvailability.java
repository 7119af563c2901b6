package tracking;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Stands in for Play services' connection tracker under a made-up name (part of the Play services stand-in, not
 * rebuilt): binds and unbinds through the Context, tracking nothing.
 */
public final class ConnectionAvailability {
    private static final ConnectionAvailability INSTANCE = new ConnectionAvailability();

    public static ConnectionAvailability getInstance() {
        return INSTANCE;
    }

    public boolean bind(Context context, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    public void unbind(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
