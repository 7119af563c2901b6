package parsing;

/**
 * Stands in for kotlin-reflect's DeserializationComponents under a made-up name, as DeferredAction's default kind reads
 * it: context is its extensionRegistryLite. Nothing in the app makes such values.
 */
public final class ParserState {
    public final codec.DecodeContext context;

    public ParserState(codec.DecodeContext context) {
        this.context = context;
    }
}
