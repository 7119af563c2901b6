package e0;

/** Stand-in (stubs/) for Compose's DisposableEffectResult under its obfuscated name: a() disposes. */
public interface o0_2 {
    void a();
}
