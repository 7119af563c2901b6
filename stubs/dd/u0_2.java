package dd;

/** Stands in for kotlinx.coroutines.GlobalScope under its shrunk name: x is GlobalScope.INSTANCE. */
public final class u0_2 {
    public static final kotlinx.coroutines.CoroutineScope x = kotlinx.coroutines.GlobalScope.INSTANCE;

    private u0_2() {
    }
}
