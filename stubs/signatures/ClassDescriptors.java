package signatures;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

/** Stands in for kotlin-reflect's ReflectClassUtilKt.getDesc under a made-up name: the JVM descriptor of a class ("I", "Ljava/lang/String;", "[J"). */
public final class ClassDescriptors {
    private ClassDescriptors() {
    }

    public static String descriptorOf(Class<?> type) {
        return ReflectClassUtilKt.getDesc(type);
    }
}
