package app.connection;

import android.os.Handler;
import android.os.Message;

/**
 * Stands in for Play services' delayed-unbind callback (part of the Play services stand-in, not rebuilt): message 0
 * (sent 5 s after a binding's last caller left) unbinds that key's service if no caller came back, and forgets it.
 */
public final class ConnectionCallback implements Handler.Callback {
    public final ServiceConnectionManager manager;

    public ConnectionCallback(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        synchronized (manager.connections) {
            ConnectionKey key = (ConnectionKey) message.obj;
            ConnectionState state = (ConnectionState) manager.connections.get(key);
            if (state != null && state.connections.isEmpty()) {
                if (state.bound) {
                    manager.availability.unbind(manager.context, state);
                    state.bound = false;
                    state.status = 2;
                }
                manager.connections.remove(key);
            }
        }
        return true;
    }
}
