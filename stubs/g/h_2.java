package g;

/**
 * Stands in for kotlin-reflect's NotFoundClasses under its shrunk name (storage, module).
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public final class h_2 {
    public final rc.t_2 storage;
    public final db.b0_2 module;

    public h_2(rc.t_2 storage, db.b0_2 module) {
        this.storage = storage;
        this.module = module;
    }
}
