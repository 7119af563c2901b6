package xa;

/**
 * Stands in for kotlin-reflect's RuntimeTypeMapper under its shrunk name: c maps a function descriptor, b a
 * property descriptor to its JVM signature (a = asString). The mapping reads descriptors that only
 * kotlin-reflect builds, so the stand-in does not map.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public final class t1_2 {
    private t1_2() {
    }

    /** JvmFunctionSignature / JvmPropertySignature: a is asString. */
    public interface JvmSignature {
        String a();
    }

    public static JvmSignature c(db.w_2 descriptor) {
        throw new UnsupportedOperationException("kotlin-reflect maps signatures itself: " + descriptor);
    }

    public static JvmSignature b(db.p0_2 descriptor) {
        throw new UnsupportedOperationException("kotlin-reflect maps signatures itself: " + descriptor);
    }
}
