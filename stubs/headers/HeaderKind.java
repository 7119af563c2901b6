package headers;

/**
 * Stands in for kotlin-reflect's KotlinClassHeader.Kind under a made-up name: the kinds of kotlin.Metadata's k, in order.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public enum HeaderKind {
    UNKNOWN, CLASS, FILE_FACADE, SYNTHETIC_CLASS, MULTIFILE_CLASS, MULTIFILE_CLASS_PART;

    public static HeaderKind of(int k) {
        return k >= 0 && k < values().length ? values()[k] : UNKNOWN;
    }
}
