package qualifiers;

/**
 * Stands in for kotlin-reflect's JavaTypeQualifiers (a type's nullability and mutability from its annotations) under
 * a made-up name: NONE has none.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class Qualifier {
    public static final Qualifier NONE = new Qualifier(null, null);

    public final Object nullability;
    public final Object mutability;

    public Qualifier(Object nullability, Object mutability) {
        this.nullability = nullability;
        this.mutability = mutability;
    }
}
