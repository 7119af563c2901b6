package descriptorutils;

/**
 * Stands in for kotlin-reflect's DescriptorUtilsKt.getClassId under a made-up name: the id of a class descriptor that
 * carries its loaded Java class, else null.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class DescriptorUtils {
    private DescriptorUtils() {
    }

    public static bc.b_2 classIdOf(db.g_2 descriptor) {
        Object known = descriptor;
        if (known instanceof pb.i_2 && ((pb.i_2) known).F instanceof reflect.ReflectJavaClass) {
            Class<?> klass = ((reflect.ReflectJavaClass) ((pb.i_2) known).F).klass;
            Package pkg = klass.getPackage();
            String packageName = pkg == null ? "" : pkg.getName();
            return new bc.b_2(packageName, klass.getName().substring(packageName.isEmpty() ? 0 : packageName.length() + 1).replace('$', '.'));
        }
        return null;
    }
}
