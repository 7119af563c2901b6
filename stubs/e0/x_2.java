package e0;

/**
 * Stand-in (stubs/) for Compose's ComposerImpl under its obfuscated name: the class that the
 * stand-in runtime composes with, so that it passes as every composer name. See
 * compose.runtime.internal.Composer2.
 */
public class x_2 extends compose.runtime.internal.x_2 {
    public x_2(compose.runtime.internal.Applier applier) {
        super(applier);
    }

    public x_2() {
    }
}
