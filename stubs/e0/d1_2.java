package e0;

/** Stand-in (stubs/) for Compose's CompositionLocal under its obfuscated name. */
public class d1_2 extends compose.CompositionLocal {
    public d1_2(Object defaultValue) {
        super(defaultValue);
    }
}
