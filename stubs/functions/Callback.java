package functions;

/** Stands in for kotlin.jvm.functions.Function1 under a made-up name: an Evaluator (invoke / evaluate / get / apply). */
public interface Callback extends Evaluator {
}
