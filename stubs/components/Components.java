package components;

/**
 * Stands in for kotlin-reflect's JavaResolverComponents, under a made-up name, with the components that
 * app.dispatch2.SwitchLambda reads by name (ob.a_2 is the same class under its shrunk name, read by position; the
 * positions of these in the app's kotlin-reflect version are not known).
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class Components {
    public final rc.t_2 storageManager;
    public final finders.ClassFinder finder;
    public final finders.ReflectClassFinder classFinder;
    public final binaries.Deserializer deserializer;
    public final generators.ClassGenerator generator;
    public final layout.Registry sourceRegistry;
    public final layout.Registry typeRegistry;

    public Components(rc.t_2 storageManager, finders.ClassFinder finder, finders.ReflectClassFinder classFinder, binaries.Deserializer deserializer,
            generators.ClassGenerator generator, layout.Registry sourceRegistry, layout.Registry typeRegistry) {
        this.storageManager = storageManager;
        this.finder = finder;
        this.classFinder = classFinder;
        this.deserializer = deserializer;
        this.generator = generator;
        this.sourceRegistry = sourceRegistry;
        this.typeRegistry = typeRegistry;
    }
}
