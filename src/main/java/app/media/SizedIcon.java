package app.media;

/**
 * An icon that asks to be drawn at its own size instead of the default 24: AssetFiles.iconFor wraps
 * the larger drawables (36 for the 40px ones, 30 for the 30px ones) in one, and the parameter button
 * draws the inner icon at that size.
 */
public final class SizedIcon {
    public final Object icon;
    public final int size;

    public SizedIcon(Object icon, int size) {
        this.icon = icon;
        this.size = size;
    }
}
