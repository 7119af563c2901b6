package t1;

/** Stand-in (stubs/) for Compose's FontVariation.Settings under its obfuscated name: the variation settings of a font. */
public final class h0_2 {
    public final app.dispatch2.VariationSetting[] settings;

    public h0_2(app.dispatch2.VariationSetting[] settings) {
        this.settings = settings;
    }
}
