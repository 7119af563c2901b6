package ipc;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for Play services' handler under a made-up name (part of the Play services stand-in, not rebuilt): an
 * android.os.Handler on the given looper that hands its messages to the callback.
 */
public class ConnectionHandler extends Handler {
    public ConnectionHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
