package analytics;

import java.util.Collections;
import java.util.Set;

/**
 * Stands in for the analytics service's reserved origin names (part of the analytics stand-in): origins that may not
 * register a listener. The stand-in reserves none.
 */
public final class ReservedEventNames {
    public static final Set<String> RESERVED = Collections.emptySet();

    private ReservedEventNames() {
    }
}
