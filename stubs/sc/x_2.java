package sc;

/**
 * Stands in for kotlin-reflect's KotlinType under its shrunk name: K0 is getArguments (its type projections).
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public interface x_2 {
    java.util.List K0();
}
