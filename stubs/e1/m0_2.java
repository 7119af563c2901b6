package e1;

/**
 * Stand-in (stubs/) for the LaunchedEffect block of the composed pointerInput under its obfuscated name:
 * launched, it hands the pointer-input block to its filter (which the stand-in runtime never feeds events).
 */
public final class m0_2 implements functions.SuspendFunction2 {
    private final j0_2 filter;
    private final Object block;

    public m0_2(j0_2 filter, Object block, kotlin.coroutines.Continuation<?> completion) {
        this.filter = filter;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        filter.block = block;
        return kotlin.Unit.INSTANCE;
    }
}
