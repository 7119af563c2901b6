package app.effects2;

import app.preferences2.SessionStore;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The editor's start job on the usage store: runs initSessionStore(store) in the launching scope. */
public final class SessionStoreInitJob implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final SessionStore store;

    public SessionStoreInitJob(SessionStore store, Continuation<?> completion) {
        this.store = store;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return SessionStoreInitKt.initSessionStore(store, continuation);
    }
}
