package javascope;

/**
 * Stands in for kotlin-reflect's LazyJavaPackageFragment (a package's descriptor) under a made-up name: its name.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class PackageFragment implements db.l_2 {
    public final names.FqName fqName;

    public PackageFragment(names.FqName fqName) {
        this.fqName = fqName;
    }
}
