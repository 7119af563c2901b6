/*
 * Builds a heartbeat provider from an Android Context: the constructor wraps the context into its
 * controller, and every instance shares one RejectionHandler through a static field.
 */
package app.registry;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import l6.n_2;

public final class HeartBeatClient implements HeartBeatProvider {
    public static final RejectionHandler rejectionHandler = new RejectionHandler();
    public final f7.c_2 controller;

    public HeartBeatClient(Context context) {
        this.controller = new n_2(new l6.c_2(2, context));
        new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), rejectionHandler);
    }
}
