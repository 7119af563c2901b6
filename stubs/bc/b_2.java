package bc;

/**
 * Stands in for kotlin-reflect's descriptors ClassId under its shrunk name: a package and a class name,
 * written as package/Class.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public final class b_2 {
    private final String packageName;
    private final String className;

    public b_2(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    /** Whether the class is local or anonymous (app.dispatch2.SwitchLambda's kinds 27/28 read it). */
    public boolean local;

    /** Whether the class is nested in another (its name has a dot). */
    public boolean isNested() {
        return className.contains(".");
    }

    /** The id of the class of this name nested in this one. */
    public b_2 nested(f_2 name) {
        return new b_2(packageName, className + "." + name);
    }

    @Override
    public String toString() {
        return packageName.replace('.', '/') + '/' + className;
    }
}
