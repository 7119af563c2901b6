package m;

/** Stand-in (stubs/) for Compose's AnimationState under its obfuscated name: the state of an animated value. */
public final class n_2 extends compose.runtime.internal.Flag {
    public n_2(Object value) {
        super(value);
    }
}
