package javascope;

/**
 * Stands in for kotlin-reflect's KotlinClassLookupResult.NotFound.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class NotFound extends resolution.LookupResult {
    public static final NotFound INSTANCE = new NotFound();

    private NotFound() {
    }
}
