package ka;

/** Stands in for the SDK-version holder of Kotlin's JDK 8 platform implementations under its shrunk name: a is Build.VERSION.SDK_INT, or null off Android. */
public final class a_2 {
    public static final Integer a = sdkVersion();

    private a_2() {
    }

    private static Integer sdkVersion() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer && (Integer) value > 0 ? (Integer) value : null;
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
