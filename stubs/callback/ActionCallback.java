package callback;

/** Stands in for kotlin.jvm.functions.Function0 under a made-up name: the same as functions.ActionCallback. */
public interface ActionCallback extends functions.ActionCallback {
}
