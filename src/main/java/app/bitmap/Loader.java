package app.bitmap;

import android.graphics.Bitmap;
import android.net.Uri;

import app.cache2.Dimension;
import app.video2.VideoInfo;

/**
 * Reads the media that programs name by URI: whole images, images scaled down to a resolution,
 * and the facts of a video.
 */
public interface Loader {
    Bitmap loadBitmap(Uri uri) throws Exception;

    /**
     * Decodes the image so that it holds at most about {@code resolution} pixels, at its own aspect
     * ratio (a resolution of 0 or less keeps the full size), with the source's own size beside it.
     */
    BitmapAndOriginalResolution loadScaledBitmap(Uri uri, int resolution) throws Exception;

    VideoInfo getVideoInfo(Uri uri);

    /** The image's size read from its header alone; null when the header can't be read (loadImage2 then sizes it 100x100). */
    Dimension readResolution(Uri uri);
}
