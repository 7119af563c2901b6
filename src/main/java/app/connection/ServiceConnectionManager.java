/*
 * Shares bindings to remote services among many callers, keyed by action, package, bind flags and
 * a boolean. bindService creates or joins a ConnectionState, and unbindService removes a caller;
 * when the last caller leaves, a delayed message with what 0 and the key is sent to the handler,
 * and a later bind for that key cancels it. Every access to the connections map happens while
 * holding its lock.
 */
package app.connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

import ipc.ConnectionHandler;
import tracking.ConnectionAvailability;

public final class ServiceConnectionManager {
    public final Context context;
    public volatile ConnectionHandler handler;
    public final ConnectionAvailability availability;
    /**
     * A 5000 ms grace period before an empty connection's release message fires, so a quick rebind
     * reuses the live binding.
     */
    public final long unbindDelayMillis;
    /**
     * 300000 ms is five minutes.
     */
    public final long maxConnectionAgeMillis;
    public final HashMap connections;
    public static ServiceConnectionManager instance;
    public static final Object lock = new Object();

    public ServiceConnectionManager(Context context, Looper looper) {
        this.connections = new HashMap();
        ConnectionCallback callback = new ConnectionCallback(this);
        // Holding the application context keeps the manager from holding a caller's activity.
        this.context = context.getApplicationContext();
        this.handler = new ConnectionHandler(looper, callback);
        this.availability = ConnectionAvailability.getInstance();
        this.unbindDelayMillis = 5000L;
        this.maxConnectionAgeMillis = 300000L;
    }

    /**
     * Throws IllegalStateException if the key has no state or the connection was never bound under
     * it. Removing the last caller does not unbind at once; it only schedules message 0 after
     * unbindDelayMillis.
     */
    public final void unbindService(String action, String packageName, int bindFlags, ServiceConnection serviceConnection, boolean flag) {
        ConnectionKey connectionKey = new ConnectionKey(bindFlags, action, packageName, flag);
        synchronized (this.connections) {
            ConnectionState connectionState = (ConnectionState) this.connections.get(connectionKey);
            if (connectionState == null) {
                throw new IllegalStateException("Nonexistent connection status for service config: " + connectionKey.toString());
            }
            if (!connectionState.connections.containsKey(serviceConnection)) {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=" + connectionKey.toString());
            }
            connectionState.connections.remove(serviceConnection);
            if (connectionState.connections.isEmpty()) {
                Message message = this.handler.obtainMessage(0, connectionKey);
                this.handler.sendMessageDelayed(message, this.unbindDelayMillis);
            }
            return;
        }
    }

    /**
     * Returns the state's bound flag. For a new key, the state is created with this caller and
     * startBinding runs before the state is stored. For an existing key, status 1 hands the stored
     * component name and binder to the caller at once, status 2 starts binding again, and any
     * other status just adds the caller. Binding the same connection twice throws.
     */
    public final boolean bindService(ConnectionKey key, ServiceConnection connection, String callerTag) {
        boolean connectionState;
        synchronized (this.connections) {
            ConnectionState state = (ConnectionState) this.connections.get(key);
            if (state == null) {
                state = new ConnectionState(this, key);
                state.connections.put(connection, connection);
                state.startBinding(callerTag);
                this.connections.put(key, state);
            } else {
                // Cancels a pending release so a caller arriving within the 5000 ms window keeps
                // the existing binding.
                this.handler.removeMessages(0, key);
                if (!state.connections.containsKey(connection)) {
                    state.connections.put(connection, connection);
                    int connectionSet = state.status;
                    if (connectionSet == 1) {
                        // Runs while the connections lock is still held.
                        connection.onServiceConnected(state.componentName, state.binder);
                    } else {
                        if (connectionSet == 2) {
                            state.startBinding(callerTag);
                        }
                    }
                } else {
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + key.toString());
                }
            }
            connectionState = state.bound;
        }
        return connectionState;
    }
}
