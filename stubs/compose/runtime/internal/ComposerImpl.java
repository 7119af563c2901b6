package compose.runtime.internal;

/** Stand-in (stubs/) for Compose's ComposerImpl under the name some files cast to; see Composer2. */
public class ComposerImpl extends Composer2 {
    public ComposerImpl(e0.c_2 applier) {
        super(applier);
    }

    public ComposerImpl() {
    }
}
