package requests;

/** Stand-in (stubs/) for Compose foundation's BringIntoViewRequester under a made-up name: asks the modifiers it is attached to. */
public interface RequestSource {
    void bringIntoView(Object rect);
}
