package ma;

/** Stands in for kotlin.jvm.functions.Function5 under a made-up name, and is one. */
public interface Function5 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
}
