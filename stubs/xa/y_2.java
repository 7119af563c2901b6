package xa;

/**
 * Stands in for kotlin-reflect's KClassImpl under its shrunk name: the reflected Java class.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public final class y_2 {
    public final Class jClass;

    public y_2(Class jClass) {
        this.jClass = jClass;
    }
}
