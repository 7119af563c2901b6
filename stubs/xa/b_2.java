package xa;

/** Stands in for kotlin-reflect's CachesKt under its shrunk name: a is getOrCreateKotlinClass (handed on to Reflection). */
public final class b_2 {
    private b_2() {
    }

    public static kotlin.reflect.KClass a(Class jClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass);
    }
}
