/*
 * Base status whose label is always "Ok" and whose kind is the UNUSED_THIRTEEN log event.
 */
package app.effects2;

import app.export.LogEvent;
import functions.ActionCallback;

public abstract class EffectStatus {
    public final String label;

    public final ActionCallback kind;

    public EffectStatus() {
        LogEvent logEvent = LogEvent.UNUSED_THIRTEEN;
        this.label = "Ok";
        this.kind = logEvent;
    }
}
