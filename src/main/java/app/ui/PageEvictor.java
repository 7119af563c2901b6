/*
 * Runs a one-shot cleanup chosen by mode, either directly as a Callback or when disposed as a
 * DisposableEffect result. Mode 0 flushes pending flow values to a channel as FlowEvents and
 * empties their holders. Any other mode releases a subscription key and unregisters a listener.
 */
package app.ui;

import compose.runtime.internal.Callback;
import compose.runtime.internal.Flag;

import java.util.Collection;
import java.util.Map;

public final class PageEvictor implements Callback, compose.runtime.internal.DisposableEffectResult {
    public final int mode;
    public final Object entry;
    public final Object pages;
    public final Object listener;

    public PageEvictor(Object entry, Object pages, Object listener, int mode) {
        this.mode = mode;
        this.entry = entry;
        this.pages = pages;
        this.listener = listener;
    }

    /** As a DisposableEffect's result, disposing runs the cleanup. */
    @Override
    public final void a() {
        run();
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object pages = this.pages;
        Object listener = this.listener;
        Object entry = this.entry;
        switch (mode) {
            // entry holds at most one pending value and pages may hold many; listener is the
            // FlowChannel that receives all of them.
            case 0:
                Flag flag = (Flag) entry;
                app.flow.FlowValue value = (app.flow.FlowValue) flag.getValue();
                if (value != null) {
                    app.flow.FlowEvent event = new app.flow.FlowEvent(value);
                    ((app.flow.FlowChannel) listener).queue.send(event);
                    // Clearing the Flag here, and the map below, means a repeated run does not
                    // send the same values again.
                    flag.setValue(null);
                }
                Map map = (Map) pages;
                for (app.flow.FlowValue item : (Collection<app.flow.FlowValue>) map.values()) {
                    app.flow.FlowChannel channel = (app.flow.FlowChannel) listener;
                    app.flow.FlowEvent event = new app.flow.FlowEvent(item);
                    channel.queue.send(event);
                }
                map.clear();
                return;
            default:
                // The casts require entry to be an Unsubscriber and pages to be a Subscription;
                // listener is used only as a map key here.
                app.saveable.Unsubscriber unsubscriber = (app.saveable.Unsubscriber) entry;
                app.saveable.Subscription subscription = (app.saveable.Subscription) pages;
                unsubscriber.release(subscription.key);
                subscription.map.remove(listener);
        }
    }
}
