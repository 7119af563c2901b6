package names;

/**
 * Stands in for kotlin-reflect's FqName (a dotted package or class name) under a made-up name.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class FqName {
    public final String text;

    public FqName(String text) {
        this.text = text;
    }

    public String asString() {
        return text;
    }

    public boolean isRoot() {
        return text.isEmpty();
    }

    /** The name less its last segment; the root's parent is the root. */
    public FqName parent() {
        int dot = text.lastIndexOf('.');
        return new FqName(dot < 0 ? "" : text.substring(0, dot));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FqName && ((FqName) other).text.equals(text);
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
