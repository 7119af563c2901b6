package app.ui2;

/** Stand-in (stubs/) for Kotlin's Reflection under a made-up name: kotlinClassOf is Reflection.getOrCreateKotlinClass. */
public final class ClassNames {
    private ClassNames() {
    }

    public static kotlin.reflect.KClass<?> kotlinClassOf(Class<?> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
