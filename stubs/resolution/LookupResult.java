package resolution;

/**
 * Stands in for kotlin-reflect's LazyJavaPackageScope.KotlinClassLookupResult (Found, NotFound, SyntheticClass), with
 * resolveAnnotations (the context's LazyJavaAnnotations of an element: here the element's own annotations) merged in.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public abstract class LookupResult {
    public static Object resolveAnnotations(u6.b_2 context, reflect.JavaField field) {
        return field.getAnnotations();
    }
}
