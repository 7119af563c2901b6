package app.imaging;

import android.graphics.ImageDecoder;

/**
 * Settings that every image decode of the app shares.
 */
public final class ImageDecoderHelper {
    private ImageDecoderHelper() {
    }

    /**
     * Pixels are decoded into ordinary, mutable memory, so that effects can read and change them
     * and upload them as textures (a hardware bitmap allows neither).
     */
    public static void configure(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        decoder.setMutableRequired(true);
    }
}
