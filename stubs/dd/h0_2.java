package dd;

/** Stands in for kotlinx.coroutines.Dispatchers under its shrunk name: a is Dispatchers.Default. */
public final class h0_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();

    private h0_2() {
    }
}
