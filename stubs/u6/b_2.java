package u6;

/**
 * Stands in for kotlin-reflect's LazyJavaResolverContext under its shrunk name: x the components, y the type
 * parameter resolver, z the lazy default type qualifiers.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public final class b_2 {
    public final Object x;
    public final Object y;
    public final Object z;

    public b_2(Object x, Object y, Object z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
