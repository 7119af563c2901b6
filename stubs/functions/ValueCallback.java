package functions;

/** Stands in for kotlin.jvm.functions.Function1 under a made-up name: a functions.Evaluator. */
public interface ValueCallback extends Evaluator {
}
