package javascope;

/**
 * Stands in for kotlin-reflect's LazyJavaPackageScope under a made-up name: its package and resolver context.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class PackageScope {
    public final PackageFragment fragment;
    public final u6.b_2 context;

    public PackageScope(PackageFragment fragment, u6.b_2 context) {
        this.fragment = fragment;
        this.context = context;
    }
}
