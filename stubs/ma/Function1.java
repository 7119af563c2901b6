package ma;

/** Stands in for kotlin.jvm.functions.Function1 under a made-up name, and is one. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
