package l6;

import android.content.Context;

import app.registry.HeartBeatStorage;

/**
 * Stands in for a shrunk provider lambda of the analytics service (part of the analytics stand-in). The one kind
 * that the app makes (2, app.registry.HeartBeatClient) gives the heartbeat storage of the captured Context.
 */
public final class c_2 implements f7.c_2 {
    public final int kind;
    public final Object capture;

    public c_2(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public Object get() {
        return new HeartBeatStorage((Context) capture);
    }
}
