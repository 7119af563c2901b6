package graphics;

import bitmap.BitmapWrapper;
import tokens.HandlerToken;

/**
 * Stands in, under a made-up name, for the analytics service's in-app-messaging listener (part of the analytics
 * stand-in): a filtering.FilteredListener (the payload of app.analytics.EventForwarder kind 0) tied to its host.
 */
public final class EglCore extends filtering.FilteredListener {
    public final BitmapWrapper host;

    public EglCore(BitmapWrapper host, HandlerToken listener) {
        super(listener);
        this.host = host;
    }
}
