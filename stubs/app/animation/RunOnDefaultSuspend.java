package app.animation;

/**
 * Stand-in (stubs/) for the coroutine body of Compose's scrollToIndex semantics action under a made-up
 * name: launched as a block, it scrolls the request's list to the index (the stand-in scrolls at once).
 */
public final class RunOnDefaultSuspend implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final ScrollRequest request;
    private final int index;

    public RunOnDefaultSuspend(ScrollRequest request, int index, kotlin.coroutines.Continuation<?> completion) {
        this.request = request;
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        request.scrollToItem(index);
        return kotlin.Unit.INSTANCE;
    }
}
