package ma;

/** Stands in for kotlin.jvm.functions.Function4 under a made-up name: the same as functions.QuadFunction. */
public interface QuadFunction extends functions.QuadFunction {
}
