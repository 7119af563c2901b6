package eval;

/** Stands in for kotlin.jvm.functions.Function1 under a made-up name: the same as functions.Evaluator. */
public interface Evaluator extends functions.Evaluator {
}
