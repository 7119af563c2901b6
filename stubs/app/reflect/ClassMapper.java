package app.reflect;

/**
 * Stands in for kotlin-reflect's UtilKt.toJavaClass (internal there) under a made-up name: the loaded Java class of
 * a class descriptor, else null. Part of the plain stand-in for kotlin-reflect's own internals that the shrinker
 * merged into app.effects2.DeferredAction (kind 13).
 */
public final class ClassMapper {
    private ClassMapper() {
    }

    public static Class toJavaClass(db.g_2 descriptor) {
        Object known = descriptor;
        if (known instanceof pb.i_2 && ((pb.i_2) known).F instanceof reflect.ReflectJavaClass) {
            return ((reflect.ReflectJavaClass) ((pb.i_2) known).F).klass;
        }
        return null;
    }
}
