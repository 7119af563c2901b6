package functions;

/** Stands in for kotlin.jvm.functions.Function0 under a made-up name: an ActionCallback, whose body p (the shrunk invoke) also answers. */
public interface Thunk extends ActionCallback {
}
