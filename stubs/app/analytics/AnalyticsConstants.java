package app.analytics;

import java.util.HashSet;

/**
 * Stands in for the analytics service's constants (part of the analytics stand-in): the event names that are never
 * forwarded to a connector listener. The stand-in excludes none.
 */
public final class AnalyticsConstants {
    public static final HashSet<String> excludedEvents = new HashSet<>();

    private AnalyticsConstants() {
    }
}
