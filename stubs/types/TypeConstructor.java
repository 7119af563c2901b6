package types;

/**
 * Stands in for kotlin-reflect's TypeConstructor (internal there) under a made-up name: getDeclaration is its
 * declarationDescriptor. Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into
 * app.effects2.DeferredAction (kind 13): nothing in the app makes such values.
 */
public interface TypeConstructor {
    descriptors.ClassifierDescriptor getDeclaration();
}
