package e0;

/** Stand-in (stubs/) for Compose's Composition under its obfuscated name: a() disposes it. */
public interface y_2 {
    void a();
}
