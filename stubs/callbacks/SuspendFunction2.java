package callbacks;

/** Stands in for kotlin.jvm.functions.Function2 under a made-up name: the same as functions.SuspendFunction2. */
public interface SuspendFunction2 extends functions.SuspendFunction2 {
}
