package store;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stand-in (stubs/) for androidx.datastore's file-backed SingleProcessDataStore under a made-up name
 * (its internals are not reachable from Java): the store's state, its file, and the paths of the
 * files that open stores hold (one store a file), guarded by activeFilesLock.
 */
public final class FileStore {
    public static final Set<String> activeFiles = new LinkedHashSet<>();
    public static final Object activeFilesLock = new Object();

    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);
    private final File file;

    public FileStore(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
