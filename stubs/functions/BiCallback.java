package functions;

/** Stands in for kotlin.jvm.functions.Function2 under a made-up name: a SuspendFunction2 (invoke / evaluate). */
public interface BiCallback extends SuspendFunction2 {
    /** apply, another name of invoke. */
    default Object apply(Object p1, Object p2) {
        return invoke(p1, p2);
    }
}
