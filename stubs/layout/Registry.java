package layout;

/**
 * Stands in for kotlin-reflect's RuntimeSourceElementFactory / JavaClassesTracker under a made-up name: lookup gives
 * an element's source (the element itself, as at run time).
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class Registry {
    public Object lookup(Object element) {
        return element;
    }
}
