package ma;

/** Stands in for kotlin.jvm.functions.Function5 under a made-up name, and is one (a functions.QuintFunction: invoke takes the last argument as a Serializable). */
public interface Function5 extends functions.QuintFunction {
}
