package compose.runtime.internal;

/** Stand-in (stubs/) for Compose's StaticProvidableCompositionLocal under its obfuscated name: a ProvidableCompositionLocal (e0.q0_2). */
public class s2_2 extends e0.q0_2 {
    public s2_2(Object defaultValue) {
        super(defaultValue);
    }
}
