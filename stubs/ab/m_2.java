package ab;

/**
 * Stands in for kotlin-reflect's merged built-ins lambda under its shrunk name: the kind of the merged body and
 * the built-ins it reads.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public final class m_2 {
    public final int kind;
    public final j_2 builtIns;

    public m_2(int kind, j_2 builtIns) {
        this.kind = kind;
        this.builtIns = builtIns;
    }
}
