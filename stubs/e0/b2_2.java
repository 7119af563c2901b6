package e0;

/** Stand-in (stubs/) for Compose's SkippableUpdater under its obfuscated name. */
public class b2_2 extends compose.runtime.internal.SkippableUpdater {
    public b2_2(e0.i_2 composer) {
        super(composer);
    }
}
