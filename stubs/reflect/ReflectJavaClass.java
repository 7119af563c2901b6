package reflect;

/**
 * Stands in for kotlin-reflect's ReflectJavaClass (a loaded Java class seen as a JavaClass) under a made-up name.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class ReflectJavaClass implements sb.g_2 {
    public final Class<?> klass;

    public ReflectJavaClass(Class<?> klass) {
        this.klass = klass;
    }

    /** The class's dotted name (a nested class as Outer.Inner). */
    public names.FqName fqName() {
        return new names.FqName(klass.getName().replace('$', '.'));
    }
}
