package coroutinescope;

/** Stands in for kotlinx.coroutines.CoroutineScopeKt under a made-up name: create is CoroutineScope(context). */
public final class Scopes {
    private Scopes() {
    }

    public static kotlinx.coroutines.internal.c_2 create(kotlin.coroutines.CoroutineContext context) {
        return new kotlinx.coroutines.internal.c_2(context);
    }
}
