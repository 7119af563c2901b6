package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;

/**
 * Stands in for Play services' binding of one service configuration (part of the Play services stand-in, not
 * rebuilt): the callers that share it, and its status (1 connected, 2 disconnected, 3 binding). It is itself the
 * connection given to the Context, and hands each change on to every caller.
 */
public final class ConnectionState implements ServiceConnection {
    public final ServiceConnectionManager manager;
    public final ConnectionKey key;
    public final HashMap<ServiceConnection, ServiceConnection> connections = new HashMap<>();
    public int status = 2;
    public boolean bound;
    public ComponentName componentName;
    public IBinder binder;

    public ConnectionState(ServiceConnectionManager manager, ConnectionKey key) {
        this.manager = manager;
        this.key = key;
    }

    /** Binds the service; a refused binding leaves the status disconnected. */
    public void startBinding(String callerTag) {
        status = 3;
        bound = manager.availability.bind(manager.context, key.intent(), this, key.bindFlags);
        if (!bound) {
            status = 2;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (manager.connections) {
            componentName = name;
            binder = service;
            for (ServiceConnection connection : connections.values()) {
                connection.onServiceConnected(name, service);
            }
            status = 1;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (manager.connections) {
            componentName = name;
            binder = null;
            for (ServiceConnection connection : connections.values()) {
                connection.onServiceDisconnected(name);
            }
            status = 2;
        }
    }
}
