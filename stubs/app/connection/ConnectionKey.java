package app.connection;

import android.content.Intent;

import java.util.Objects;

/**
 * Stands in for Play services' service configuration (part of the Play services stand-in, not rebuilt): the key under
 * which app.connection.ServiceConnectionManager shares one binding, equal when all its parts are equal.
 */
public final class ConnectionKey {
    public final int bindFlags;
    public final String action;
    public final String packageName;
    public final boolean flag;

    public ConnectionKey(int bindFlags, String action, String packageName, boolean flag) {
        this.bindFlags = bindFlags;
        this.action = action;
        this.packageName = packageName;
        this.flag = flag;
    }

    /** The intent that binds the service: its action, in its package. */
    public Intent intent() {
        return new Intent(action).setPackage(packageName);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey key = (ConnectionKey) other;
        return bindFlags == key.bindFlags && flag == key.flag && Objects.equals(action, key.action) && Objects.equals(packageName, key.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bindFlags, action, packageName, flag);
    }

    @Override
    public String toString() {
        return String.valueOf(action);
    }
}
