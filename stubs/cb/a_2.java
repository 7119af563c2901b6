package cb;

/**
 * Stands in for kotlin-reflect's CloneableClassScope under its shrunk name: the member scope of Cloneable.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public final class a_2 {
    public final rc.t_2 storage;
    public final gb.n_2 owner;

    public a_2(rc.t_2 storage, gb.n_2 owner) {
        this.storage = storage;
        this.owner = owner;
    }
}
