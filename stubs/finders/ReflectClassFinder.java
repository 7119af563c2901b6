package finders;

/**
 * Stands in for kotlin-reflect's ReflectKotlinClassFinder under a made-up name: finds a class with Kotlin metadata by
 * its id through a class loader.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class ReflectClassFinder {
    public final ClassLoader classLoader;

    public ReflectClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public binaries.KotlinClassResult findKotlinClass(bc.b_2 classId) {
        Class<?> klass = app.colorpicker.ChartUtils.tryLoadClass(classLoader, ClassFinder.binaryName(classId));
        ReflectKotlinClass kotlinClass = klass == null ? null : ReflectKotlinClass.create(klass);
        return kotlinClass == null ? null : new binaries.KotlinClassResult(kotlinClass);
    }
}
