package functions;

/** Stands in for kotlin.jvm.functions.Function2 under a made-up name: a SuspendFunction2 (invoke / evaluate). */
public interface BiCallback extends SuspendFunction2 {
}
