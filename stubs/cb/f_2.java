package cb;

/**
 * Stands in for kotlin-reflect's JvmBuiltInClassDescriptorFactory under its shrunk name: a the module, b the
 * container provider; g / h the Cloneable name and class id, d the companion.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public final class f_2 {
    public static final Object d = new Object();
    public static final bc.f_2 g = bc.f_2.e("Cloneable");
    public static final bc.b_2 h = new bc.b_2("kotlin", "Cloneable");
    public final db.b0_2 a;
    public final ma.k_2 b;

    public f_2(db.b0_2 a, ma.k_2 b) {
        this.a = a;
        this.b = b;
    }
}
