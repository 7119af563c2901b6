/*
 * LazyStorage subclass whose isEmpty always returns false, whatever it holds. The constructor
 * passes both arguments to the superclass and only then null-checks storageManager.
 */
package app.storage;

import app.callbacks.ActionCallback;
import kotlin.jvm.internal.Intrinsics;

public final class LazyStorageList extends LazyStorage {

    public LazyStorageList(rc.t_2 storageManager, ActionCallback itemContentFactory) {
        super(storageManager, itemContentFactory);
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
