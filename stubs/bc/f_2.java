package bc;

/**
 * Stands in for kotlin-reflect's descriptors Name under its shrunk name: e is identifier(text), f is
 * isValidIdentifier (handed on to the real Name).
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public final class f_2 {
    private final String text;

    private f_2(String text) {
        this.text = text;
    }

    public static f_2 e(String text) {
        return new f_2(text);
    }

    public static boolean f(String text) {
        return kotlin.reflect.jvm.internal.impl.name.Name.isValidIdentifier(text);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && ((f_2) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
