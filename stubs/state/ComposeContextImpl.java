package state;

/** Stand-in (stubs/): a name that some files give Compose's ComposerImpl; compose.runtime.internal.x_2, the class the runtime composes with, extends it. */
public class ComposeContextImpl extends compose.runtime.internal.ComposerImpl implements ComposeContext {
    public ComposeContextImpl(e0.c_2 applier) {
        super(applier);
    }

    public ComposeContextImpl() {
    }
}
