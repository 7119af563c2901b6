package navcompose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

/**
 * Stand-in (stubs/) for navigation-compose's dialog host observer: keeps the list of visible entries,
 * adding the entry when its lifecycle starts and removing it when it stops.
 */
public final class EntryObserver implements LifecycleEventObserver {
    public final List<NavBackStackEntry> entries;
    public final NavBackStackEntry entry;

    public EntryObserver(List entries, NavBackStackEntry entry) {
        this.entries = entries;
        this.entry = entry;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START && !entries.contains(entry)) {
            entries.add(entry);
        } else if (event == Lifecycle.Event.ON_STOP) {
            entries.remove(entry);
        }
    }
}
