package app.lambdas;

/** Stand-in (stubs/): a name that a file gives Compose's ComposableLambda; see lambdas.ComposableLambda. */
public interface ComposableLambda extends lambdas.ComposableLambda {
}
