package platform;

/** Stand-in (stubs/) for kotlinx.coroutines' Dispatchers under a made-up holder: background is Dispatchers.IO. */
public final class AppDispatchers {
    public static final kotlinx.coroutines.CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getIO();

    private AppDispatchers() {
    }
}
