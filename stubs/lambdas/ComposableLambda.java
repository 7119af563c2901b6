package lambdas;

/**
 * Stand-in (stubs/) for Compose's ComposableLambda as the decompiled Java composables name it; see
 * l0.b_2. The other made-up names extend it; compose.runtime.internal.ComposableLambda implements them all.
 */
public interface ComposableLambda extends l0.b_2 {
}
