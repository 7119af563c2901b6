package app.compose;

/** Stand-in (stubs/) for the receiver scope of a provider's content under a made-up name; it is handed on unchanged to the content. */
public interface ProviderHost {
}
