package app.functions;

/**
 * Stands in for kotlin.jvm.functions.Function0 under a made-up name: the same as functions.ActionCallback,
 * whose chain of body names also passes through run here (DiagnosticMessage writes run).
 */
public interface ActionCallback extends functions.ActionCallback {
    @Override
    default Object evaluate() {
        return run();
    }

    default Object run() {
        return invoke();
    }
}
