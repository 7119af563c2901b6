package g3;

/**
 * Stand-in (stubs/) for androidx.datastore.core's internal Message.Update under its shrunk name: b is the ack, a
 * real CompletableDeferred that the store's actor completes with the new data or the failure.
 */
public final class n_2 extends o_2 {
    public final kotlinx.coroutines.CompletableDeferred b;

    public n_2(kotlinx.coroutines.CompletableDeferred ack) {
        this.b = ack;
    }
}
