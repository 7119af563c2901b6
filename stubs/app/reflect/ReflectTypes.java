package app.reflect;

import java.util.List;

/** Stands in for kotlin-reflect's util computeAnnotations (internal) under a made-up name: listFrom gives a descriptor's annotations. */
public final class ReflectTypes {
    private ReflectTypes() {
    }

    public static List listFrom(db.ReflectDescriptor descriptor) {
        return descriptor.getAnnotations();
    }
}
