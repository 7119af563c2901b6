package ab;

/**
 * Stands in for kotlin-reflect's KotlinBuiltIns under its shrunk name: f is getAnyType, l the built-ins module.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public abstract class j_2 {
    public abstract Object f();

    public abstract gb.g0_2 l();
}
