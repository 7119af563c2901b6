package ma;

/** Stands in for kotlin.jvm.functions.Function2 under a made-up name, and is one. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
