package codec;

/**
 * Stands in for kotlin-reflect's bundled protobuf ExtensionRegistryLite under a made-up name: the extensions known
 * while decoding. Nothing in the app makes such values.
 */
public final class DecodeContext {
}
