package descriptors;

/**
 * Stands in for kotlin-reflect's EnumEntrySyntheticClassDescriptor under a made-up name: an enum entry's class, with
 * its owner, name, lazily computed member names, annotations and source. Its type is kotlin-reflect's own: i throws.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class EntryDescriptor implements db.g_2 {
    public final db.g_2 owner;
    public final bc.f_2 name;
    public final storage.LazyValue memberNames;
    public final Object annotations;
    public final Object source;

    private EntryDescriptor(db.g_2 owner, bc.f_2 name, storage.LazyValue memberNames, Object annotations, Object source) {
        this.owner = owner;
        this.name = name;
        this.memberNames = memberNames;
        this.annotations = annotations;
        this.source = source;
    }

    public static EntryDescriptor create(rc.t_2 storageManager, db.g_2 owner, bc.f_2 name, storage.LazyValue memberNames, Object annotations, Object source) {
        return new EntryDescriptor(owner, name, memberNames, annotations, source);
    }

    @Override
    public Object i() {
        throw new UnsupportedOperationException("an enum entry's type is made by kotlin-reflect itself");
    }
}
