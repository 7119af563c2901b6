package kotlinx.coroutines.internal;

/** Stands in for kotlinx.coroutines.internal.MainDispatcherLoader under its shrunk name: a is the main dispatcher (Dispatchers.Main). */
public final class q_2 {
    public static final kotlinx.coroutines.MainCoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getMain();

    private q_2() {
    }
}
