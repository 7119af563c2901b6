package app.storage;

import app.callbacks.ActionCallback;
import app.store.StorageManager;
import kotlin.jvm.internal.Intrinsics;

public final class LazyStorageList extends LazyStorage {

    public LazyStorageList(StorageManager storageManager, ActionCallback itemContentFactory) {
        super(storageManager, itemContentFactory);
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
    }

    /**
     * Always reports non-empty, whatever the storage manager or item factory hold.
     */
    @Override
    public final boolean isEmpty() {
        return false;
    }
}
