package finders;

/**
 * Stands in for kotlin-reflect's ReflectJavaClassFinder (a JavaClassFinder) under a made-up name: finds a Java class
 * by its id through a class loader.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class ClassFinder {
    public final ClassLoader classLoader;

    public ClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public reflect.ReflectJavaClass find(lookup.FindRequest request) {
        Class<?> klass = app.colorpicker.ChartUtils.tryLoadClass(classLoader, binaryName(request.classId));
        return klass == null ? null : new reflect.ReflectJavaClass(klass);
    }

    /** The binary name of a class id: package.Outer$Inner. */
    static String binaryName(bc.b_2 classId) {
        String text = classId.toString();
        int slash = text.lastIndexOf('/');
        return text.substring(0, Math.max(slash, 0)).replace('/', '.') + (slash > 0 ? "." : "") + text.substring(slash + 1).replace('.', '$');
    }
}
