package composables;

/** Stand-in (stubs/): a name that some files give Compose's ComposableLambda; see lambdas.ComposableLambda. */
public interface ComposableBlock extends lambdas.ComposableLambda {
}
