package material;

/** Stand-in (stubs/): Compose material's Text under another holder name; see material.TextComponent. */
public class ComposeUtils extends material.TextComponent {
    protected ComposeUtils() {
    }
}
