/*
 * Turns one measurement event callback into a message bundle for a connector listener, with the
 * behaviour chosen by the int given at construction. Kind 0 casts the payload to a filtered
 * listener and forwards only event names found in its name set, as message type 2. Any other kind
 * casts the payload to a listener holder and forwards the name, timestamp and parameters, as
 * message type 3.
 */
package app.analytics;

import android.os.Bundle;

import app.effects2.DefaultShape;

import filtering.FilteredListener;

import java.util.HashSet;
import java.util.Set;

import listeners.ListenerHolder;

import measurement.ConnectorListener;
import measurement.OnEventListener;

import util.Helpers;

public final class EventForwarder implements OnEventListener {
    /**
     * 0 selects the filtered branch and every other value selects the default branch; the payload
     * must match that branch's cast or onEvent throws ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public EventForwarder(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void onEvent(long j, Bundle bundle, String str, String str2) {
        String str3 = str2;
        switch (this.kind) {
            case 0:
                // forwards only events whose names are in the filter set
                FilteredListener filtered = (FilteredListener) this.payload;
                Set set = (Set) filtered.eventNames;
                // Names not in the set are dropped without any message.
                if (set.contains(str3)) {
                    Bundle bundle2 = new Bundle();
                    HashSet hashSet = AnalyticsConstants.excludedEvents;
                    // The name is looked up across the two shape name tables; when translate
                    // returns null, the untranslated event name is sent instead.
                    String mapped = Helpers.translate(str3, DefaultShape.sourceNames, DefaultShape.targetNames);
                    bundle2.putString("events", mapped != null ? mapped : str3);
                    ((ConnectorListener) filtered.listener).onMessageTriggered(2, bundle2);
                    return;
                }
                return;
            // The third argument must also be non-null here, while the exclusion check uses the
            // fourth argument, the event name.
            default:
                // forwards every event that is not a crash and not excluded
                if (str != null && !str.equals("crash") && !AnalyticsConstants.excludedEvents.contains(str3)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("name", str3);
                    // The timestamp and the caller's parameter bundle travel unchanged beside the
                    // name.
                    bundle3.putLong("timestampInMillis", j);
                    bundle3.putBundle("params", bundle);
                    ((ConnectorListener) ((ListenerHolder) this.payload).listener).onMessageTriggered(3, bundle3);
                    return;
                }
                return;
        }
    }
}
