package l0;

/** Stand-in (stubs/): a name that some files give Compose's ComposableLambda; see compose.runtime.internal.ComposableLambda. */
public interface ComposableLambda extends lambdas.ComposableLambda {
}
