package g3;

/**
 * Stand-in (stubs/) for androidx.datastore.core's internal Message.Update under its shrunk name: a the transform,
 * b the ack (a real CompletableDeferred that the actor completes with the new data or the failure), c the last
 * state, d the caller's context.
 */
public final class n_2 extends o_2 {
    public final kotlin.jvm.functions.Function2 a;
    public final kotlinx.coroutines.CompletableDeferred b;
    public final Object c;
    public final kotlin.coroutines.CoroutineContext d;

    public n_2(kotlin.jvm.functions.Function2 transform, kotlinx.coroutines.CompletableDeferred ack, Object lastState,
               kotlin.coroutines.CoroutineContext callerContext) {
        this.a = transform;
        this.b = ack;
        this.c = lastState;
        this.d = callerContext;
    }
}
