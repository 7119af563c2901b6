package xa;

/**
 * Stands in for kotlin-reflect's KPackageImpl under its shrunk name: the Java facade class of a package.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public final class q0_2 {
    public final Class jClass;

    public q0_2(Class jClass) {
        this.jClass = jClass;
    }
}
