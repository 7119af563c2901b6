package app.colorpicker;

/**
 * Stands in, under a made-up name, for the crash-reporting service's session event (part of the crash-reporting
 * stand-in): when it happened and its type ("crash", "error", ...).
 */
public final class SessionEvent {
    public final long timestamp;
    public final String type;

    public SessionEvent(long timestamp, String type) {
        this.timestamp = timestamp;
        this.type = type;
    }
}
