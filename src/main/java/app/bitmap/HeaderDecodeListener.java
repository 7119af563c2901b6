package app.bitmap;

import app.imaging.ImageDecoderHelper;

import android.graphics.ImageDecoder;

import runtime.Intrinsics;

/**
 * Hands the decoder to ImageDecoderHelper once the image header has been read.
 */
public final class HeaderDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    // Tells apart the places that create this listener; every value behaves the same.
    public final int variant;

    public HeaderDecodeListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // The null checks run before configure, so a missing argument fails here instead of inside
        // ImageDecoderHelper. Every variant takes this same path.
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(source, "source");
        ImageDecoderHelper.configure(decoder);
    }
}
