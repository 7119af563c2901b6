package descriptors;

/**
 * Stands in for kotlin-reflect's ClassifierDescriptor under a made-up name: a class or type parameter declaration.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.effects2.DeferredAction
 * (kind 13): kotlin-reflect keeps these internal, and nothing in the app makes such values.
 */
public interface ClassifierDescriptor extends db.l_2 {
}
