package theme;

/** Stand-in (stubs/): Compose material's Icon under another holder name; see material.IconComponents. */
public class IconRenderer extends material.IconComponents {
    protected IconRenderer() {
    }
}
