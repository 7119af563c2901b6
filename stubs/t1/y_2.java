package t1;

/**
 * Stand-in (stubs/) for Compose's FontListFontFamily under its obfuscated name: a family of the given fonts. A
 * font item (app.changelog.NamedItem) keeps the family of its asset font in its ui.ItemCallback field.
 */
public final class y_2 extends u_2 implements ui.ItemCallback {
    public final java.util.List fonts;

    public y_2(java.util.List fonts) {
        this.fonts = fonts;
    }
}
