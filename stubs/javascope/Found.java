package javascope;

/**
 * Stands in for kotlin-reflect's KotlinClassLookupResult.Found: the class's descriptor.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class Found extends resolution.LookupResult {
    public final db.g_2 descriptor;

    public Found(db.g_2 descriptor) {
        this.descriptor = descriptor;
    }
}
