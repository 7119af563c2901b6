package xa;

/**
 * Stands in for kotlin-reflect's KFunctionImpl under its shrunk name: y is the container, z the JVM signature.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public abstract class e0_2 {
    public c0_2 y;
    public String z;
}
