package na;

/**
 * Stands in for kotlin.jvm.internal.Reflection under its shrunk name: a hands on to it; b and c give
 * the property reference back unchanged, as Reflection does without the full reflection library.
 */
public final class w_2 {
    private w_2() {
    }

    /** Reflection.getOrCreateKotlinClass(type). */
    public static kotlin.reflect.KClass a(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }

    /** Reflection.property0(reference). */
    public static ua.h_2 b(l_2 reference) {
        return reference;
    }

    /** Reflection.mutableProperty0(reference). */
    public static ua.m_2 c(o_2 reference) {
        return reference;
    }
}
