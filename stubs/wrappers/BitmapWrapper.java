package wrappers;

import tokens.HandlerToken;

/**
 * Stands in, under a made-up name, for the analytics service's crash-report listener (part of the analytics
 * stand-in): a listeners.ListenerHolder (the payload of app.analytics.EventForwarder's other kind) tied to its host.
 */
public final class BitmapWrapper extends listeners.ListenerHolder {
    public final bitmap.BitmapWrapper host;

    public BitmapWrapper(bitmap.BitmapWrapper host, HandlerToken listener) {
        super(listener);
        this.host = host;
    }
}
