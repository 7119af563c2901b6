package expr;

/**
 * What a function definition hands out to evaluate itself step by step (FunctionDef
 * .getProgressiveHandler); a definition without one returns null.
 */
public interface ProgressiveHandler {
}
