package reflectutil;

import kotlin.jvm.functions.Function1;
import signatures.ClassDescriptors;

/** Stands in for kotlin-reflect's lambda that maps a parameter class to its JVM descriptor, under a made-up name. */
public final class ParameterTypeMapper implements Function1<Class<?>, CharSequence> {
    public static final ParameterTypeMapper INSTANCE = new ParameterTypeMapper();

    private ParameterTypeMapper() {
    }

    @Override
    public CharSequence invoke(Class<?> type) {
        return ClassDescriptors.descriptorOf(type);
    }
}
