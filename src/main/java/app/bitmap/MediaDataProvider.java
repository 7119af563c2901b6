package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import app.cache2.AppLogger;
import app.cache2.Dimension;
import app.core.TextureSizeKt;
import app.ui2.BitmapInfoHolder;
import app.video2.VideoInfo;

/**
 * The app's loader of images and videos. Media that a bookmark names is copied into a cache
 * folder of the app (see {@link #cacheFileFor}), and a cached copy is read before the original,
 * so that a bookmark still opens once the original is gone. {@link RetrieverMediaProvider} adds
 * the reading of video frames.
 */
public class MediaDataProvider implements Loader {
    public final Context context;

    public MediaDataProvider(Context context) {
        this.context = context;
    }

    /**
     * The file that holds the cached copy of a content URI, named after the URI, whether or not it
     * exists yet; null for URIs of any other scheme, which need no copy.
     */
    public File cacheFileFor(Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        String name = UUID.nameUUIDFromBytes(uri.toString().getBytes(StandardCharsets.UTF_8)).toString();
        return new File(new File(this.context.getFilesDir(), "media"), name);
    }

    /** The cached copy of the URI when there is one, else the URI itself. */
    public Uri resolve(Uri uri) {
        File file = cacheFileFor(uri);
        return file != null && file.exists() ? Uri.fromFile(file) : uri;
    }

    public ImageDecoder.Source sourceOf(Uri uri) {
        Uri resolved = resolve(uri);
        if ("file".equals(resolved.getScheme())) {
            return ImageDecoder.createSource(new File(resolved.getPath()));
        }
        return ImageDecoder.createSource(this.context.getContentResolver(), resolved);
    }

    @Override
    public Bitmap loadBitmap(Uri uri) throws Exception {
        Bitmap bitmap = ImageDecoder.decodeBitmap(sourceOf(uri), new HeaderDecodeListener(0));
        AppLogger.INSTANCE.debugLazy("BasicDataProvider", new BitmapMessage(bitmap, 0));
        return bitmap;
    }

    /** Reads only the image header for its size; no pixels are decoded. Null when the header can't be read. */
    public Dimension readResolution(Uri uri) {
        BitmapInfoHolder holder = new BitmapInfoHolder();
        try {
            ImageDecoder.decodeBitmap(sourceOf(uri), new InterruptingDecodeListener(holder));
        } catch (Exception interrupted) {
            // The listener ends every decode once it has the header, or the source is unreadable.
        }
        BitmapInfo info = (BitmapInfo) holder.x;
        return info != null ? info.resolution : null;
    }

    @Override
    public BitmapAndOriginalResolution loadScaledBitmap(Uri uri, int resolution) throws Exception {
        Dimension original = readResolution(uri);
        Bitmap bitmap = ImageDecoder.decodeBitmap(sourceOf(uri), new HeaderDecodeListener(1));
        // The resolution is a pixel count, as the size that the header alone gives (loadImage2) is.
        if (resolution > 0 && (long) bitmap.getWidth() * bitmap.getHeight() > resolution) {
            Dimension size = TextureSizeKt.textureSize(bitmap.getWidth() / (double) bitmap.getHeight(), resolution);
            bitmap = Bitmap.createScaledBitmap(bitmap, size.width, size.height, true);
        }
        AppLogger.INSTANCE.debugLazy("BasicDataProvider", new BitmapMessage(bitmap, 1));
        return new BitmapAndOriginalResolution(bitmap, original);
    }

    @Override
    public VideoInfo getVideoInfo(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this.context, resolve(uri));
            int width = (int) numberOf(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int height = (int) numberOf(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            long duration = (long) numberOf(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);
            long frames = (long) numberOf(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
            // 0 when the video does not say; readers then take frames over duration.
            double frameRate = numberOf(retriever, MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
            AppLogger.INSTANCE.debugLazy("BasicDataProvider",
                    new app.bitmap.VideoInfo(uri, width, height, duration, frames, frameRate));
            return new VideoInfo(new Dimension(width, height), duration, frames, frameRate);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing is left to free
            }
        }
    }

    /** The number that the metadata gives under the key, 0 when it gives none. */
    private static double numberOf(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
