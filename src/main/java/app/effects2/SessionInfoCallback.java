/*
 * Callback that returns a line of session text. Mode 0 gives the session count kept by the session
 * counters, and any other mode gives how long ago the first session took place. invoke simply
 * forwards to describeSession, which switches on the mode itself.
 */
package app.effects2;

import app.colorpicker.CoroutineScopes;
import app.preferences2.SessionCounters;
import app.preferences2.SessionStore;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import clock.Circle;
import functions.ActionCallback;
import reflect.Property;
import time.Duration;
import time.TimeUnit2;

public final class SessionInfoCallback extends AbstractLogMessage implements ActionCallback {
    public final int mode;
    public final SessionStore store;

    public SessionInfoCallback(SessionStore sessionStore, int mode) {
        super(0);
        this.mode = mode;
        this.store = sessionStore;
    }

    public final String describeSession() {
        int currentMode = this.mode;
        SessionStore sessionStore = this.store;
        switch (currentMode) {
            case 0:
                return "sessions count = " + ((SessionCounters) sessionStore.sessionManager.counters).getCount2();
            default:
                int durationMarker = Duration.ZERO;
                Circle.INSTANCE.getClass();
                long jCurrentTimeMillis = System.currentTimeMillis();
                SessionCounters sessionCounters = (SessionCounters) sessionStore.sessionManager.counters;
                sessionCounters.getClass();
                Property property = SessionCounters.delegatedProperties[1];
                // The age is the current time minus the stored first-session time in milliseconds,
                // converted to a duration and formatted. For example, a current time of 10,000,000
                // and a first session at 6,400,000 give 3,600,000 ms, which is one hour.
                return "first session was ".concat(ComposeHelpersKt.formatTimeAgo(CoroutineScopes.convert(jCurrentTimeMillis - ((Number) sessionCounters.firstSessionTimestampStore.getValue(property)).longValue(), TimeUnit2.MILLISECONDS)));
        }
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return describeSession();
            default:
                return describeSession();
        }
    }
}
