package app.storage;

import java.util.List;

/**
 * Stand-in (stubs/) for kotlin-reflect's DeserializedAnnotations under a made-up name: the list that the
 * callback computes, once, on first use; isEmpty tells whether it holds nothing.
 */
public class LazyStorage {
    private final app.callbacks.ActionCallback compute;
    private List items;

    public LazyStorage(rc.t_2 storageManager, app.callbacks.ActionCallback compute) {
        this.compute = compute;
    }

    public boolean isEmpty() {
        if (items == null) {
            items = (List) compute.invoke();
        }
        return items.isEmpty();
    }
}
