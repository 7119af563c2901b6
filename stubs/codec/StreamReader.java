package codec;

/**
 * Stands in for kotlin-reflect's bundled protobuf Parser under a made-up name: reads messages from a stream.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.effects2.DeferredAction
 * (its default kind, DeserializedMemberScope's reading of member protos): nothing in the app makes such values.
 */
public interface StreamReader {
}
