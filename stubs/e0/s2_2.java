package e0;

/** Stand-in (stubs/) for Compose's StaticProvidableCompositionLocal under its obfuscated name. */
public class s2_2 extends compose.runtime.internal.s2_2 {
    public s2_2(Object defaultValue) {
        super(defaultValue);
    }

    public compose.runtime.internal.ProvidedValue b(Object value) {
        return provides(value);
    }
}
