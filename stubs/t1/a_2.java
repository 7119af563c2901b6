package t1;

/**
 * Stand-in (stubs/) for Compose's AndroidAssetFont under its obfuscated name: a font file in the app's assets
 * with its weight, style (0 normal, 1 italic) and variation settings. The stand-in runtime draws no text, so
 * nothing loads it.
 */
public final class a_2 implements s_2 {
    public final android.content.res.AssetManager assetManager;
    public final String path;
    public final i0_2 weight;
    public final int style;
    public final h0_2 variationSettings;

    public a_2(android.content.res.AssetManager assetManager, String path, i0_2 weight, int style, h0_2 variationSettings) {
        this.assetManager = assetManager;
        this.path = path;
        this.weight = weight;
        this.style = style;
        this.variationSettings = variationSettings;
    }
}
