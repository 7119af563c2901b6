package callbacks;

/** Stands in for kotlin.jvm.functions.Function5 under a made-up name: a functions.QuintFunction. */
public interface Callback5 extends functions.QuintFunction {
}
