package javascope;

/**
 * Stands in for kotlin-reflect's LazyJavaPackageScope.FindClassRequest (a class name, and its Java class when known).
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class FindClassRequest {
    public final bc.f_2 name;
    public final sb.g_2 javaClass;

    public FindClassRequest(bc.f_2 name, sb.g_2 javaClass) {
        this.name = name;
        this.javaClass = javaClass;
    }
}
