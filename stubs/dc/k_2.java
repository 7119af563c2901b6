package dc;

/**
 * Stands in for kotlin-reflect's DescriptorRenderer under its shrunk name: d is DEBUG_TEXT, w is render (the
 * descriptor's own text).
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public class k_2 {
    public static final k_2 d = new k_2();

    public String w(db.l_2 descriptor) {
        return String.valueOf(descriptor);
    }
}
