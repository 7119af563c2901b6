package jb;

/** Stands in for kotlin-reflect's ReflectClassUtilKt under its shrunk name: b is getDesc (handed on to the real one). */
public final class d_2 {
    private d_2() {
    }

    public static String b(Class type) {
        return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getDesc(type);
    }
}
