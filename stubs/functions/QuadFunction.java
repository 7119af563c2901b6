package functions;

/** Stands in for kotlin.jvm.functions.Function4 under a made-up name; every QuadFunction is a real Function4. */
public interface QuadFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
