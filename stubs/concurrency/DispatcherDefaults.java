package concurrency;

import kotlinx.coroutines.CoroutineDispatcher;

/** Stands in for kotlinx.coroutines.Dispatchers under a made-up name: coroutines.DispatcherDefaults, with shared (Default) and MAIN (Main). */
public class DispatcherDefaults extends coroutines.DispatcherDefaults {
    public static final CoroutineDispatcher shared = DEFAULT;
    public static final CoroutineDispatcher MAIN = kotlinx.coroutines.Dispatchers.getMain();
}
