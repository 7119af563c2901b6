package compose.runtime.internal;

/** Stand-in (stubs/) for Compose's StaticProvidableCompositionLocal under its obfuscated name. */
public class s2_2 extends compose.CompositionLocal {
    public s2_2(Object defaultValue) {
        super(defaultValue);
    }
}
