package pb;

/**
 * Stands in for kotlin-reflect's LazyJavaClassDescriptor under its shrunk name: H its resolver context, F its
 * Java class, o_4 its containing declaration; built from (context, container, Java class, outer class).
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public class i_2 implements db.l_2 {
    public final u6.b_2 H;
    public final sb.g_2 F;
    public final db.l_2 container;
    public final db.g_2 outerClass;

    public i_2(u6.b_2 context, db.l_2 container, sb.g_2 javaClass, db.g_2 outerClass) {
        this.H = context;
        this.container = container;
        this.F = javaClass;
        this.outerClass = outerClass;
    }

    public final db.l_2 o_4() {
        return container;
    }
}
