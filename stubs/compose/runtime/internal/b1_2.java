package compose.runtime.internal;

/** Stand-in (stubs/) for Compose's MutableState under its obfuscated name; Flag implements it. */
public interface b1_2 extends r2_2 {
    void setValue(Object value);
}
