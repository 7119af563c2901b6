package c0;

/** Stand-in (stubs/): Compose material's Text under another holder name; see material.TextComponent. */
public class TextComponent extends material.TextComponent {
    protected TextComponent() {
    }
}
