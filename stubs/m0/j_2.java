package m0;

/** Stand-in (stubs/) for Compose's SaveableStateRegistry.Entry under its obfuscated name: a() unregisters it. */
public interface j_2 {
    void a();
}
