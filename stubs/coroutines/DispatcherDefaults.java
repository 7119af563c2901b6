package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** Stands in for kotlinx.coroutines.Dispatchers under a made-up name: DEFAULT, Default and INSTANCE are Dispatchers.Default. */
public class DispatcherDefaults {
    public static final CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();
    public static final CoroutineDispatcher Default = DEFAULT;
    public static final CoroutineDispatcher INSTANCE = DEFAULT;

    protected DispatcherDefaults() {
    }
}
