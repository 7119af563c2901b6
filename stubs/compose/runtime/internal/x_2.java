package compose.runtime.internal;

/**
 * Stand-in (stubs/) for Compose's ComposerImpl under its obfuscated name; the stand-in runtime
 * composes with this class so that every name the files cast to holds. See Composer2.
 */
public class x_2 extends state.ComposeContextImpl {
    public x_2(e0.c_2 applier) {
        super(applier);
    }

    public x_2() {
    }
}
