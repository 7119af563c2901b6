package c0;

/** Stand-in (stubs/) for Compose material's Text under its obfuscated holder name; see material.TextComponent. */
public final class j2_2 extends material.TextComponent {
    private j2_2() {
    }
}
