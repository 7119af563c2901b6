package store;

/** Stand-in (stubs/) for androidx.datastore's Final state under a made-up name: the store ended with this error. */
public final class ErrorState {
    public final Throwable finalException;

    public ErrorState(Throwable finalException) {
        this.finalException = finalException;
    }
}
