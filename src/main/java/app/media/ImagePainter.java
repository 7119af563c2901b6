package app.media;

import painting.PixelSource;

/**
 * A drawable's painter with the tint it is drawn in: AssetFiles.wrapImage gives the coloured layers of
 * the icons (the pills, the red/green/blue dots) ColorStore.Unspecified, so they keep their own colours.
 */
public final class ImagePainter {
    public final PixelSource painter;
    public final long tint;

    public ImagePainter(PixelSource painter, long tint) {
        this.painter = painter;
        this.tint = tint;
    }
}
