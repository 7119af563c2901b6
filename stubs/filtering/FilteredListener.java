package filtering;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for the analytics service's filtered event listener (part of the analytics stand-in): the event names
 * it wants and the listener they go to.
 */
public class FilteredListener {
    public final Set<String> eventNames = new HashSet<>();
    public final Object listener;

    public FilteredListener(Object listener) {
        this.listener = listener;
    }
}
