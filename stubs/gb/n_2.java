package gb;

/**
 * Stands in for kotlin-reflect's ClassDescriptorImpl under its shrunk name: built from its container, name,
 * modality, kind, supertypes and storage; K0 is initialize(scope, constructors, primary constructor).
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public class n_2 implements db.l_2 {
    public final db.l_2 container;
    public final bc.f_2 name;
    public final db.a0 modality;
    public final int kind;
    public final java.util.List supertypes;
    public final rc.t_2 storage;
    public Object scope;
    public java.util.Set constructors;
    public Object primaryConstructor;

    public n_2(db.l_2 container, bc.f_2 name, db.a0 modality, int kind, java.util.List supertypes, rc.t_2 storage) {
        this.container = container;
        this.name = name;
        this.modality = modality;
        this.kind = kind;
        this.supertypes = supertypes;
        this.storage = storage;
    }

    public final void K0(Object scope, java.util.Set constructors, Object primaryConstructor) {
        this.scope = scope;
        this.constructors = constructors;
        this.primaryConstructor = primaryConstructor;
    }
}
