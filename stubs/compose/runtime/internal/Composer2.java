package compose.runtime.internal;

/**
 * Stand-in (stubs/) for Jetpack Compose's ComposerImpl under the made-up name the decompiled Java
 * composables cast to; the runtime itself is e0.x_2, which it extends.
 */
public class Composer2 extends e0.x_2 {
    public Composer2(e0.c_2 applier) {
        super(applier);
    }

    public Composer2() {
    }
}
