package ma;

/** Stands in for kotlin.jvm.functions.Function0 under a made-up name, and is one. */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
