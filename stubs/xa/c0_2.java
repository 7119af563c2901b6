package xa;

/**
 * Stands in for kotlin-reflect's KDeclarationContainerImpl under its shrunk name: g gives the constructor
 * descriptors, h the function descriptors of a name.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public abstract class c0_2 {
    public abstract java.util.Collection g();

    public abstract java.util.Collection h(bc.f_2 name);
}
