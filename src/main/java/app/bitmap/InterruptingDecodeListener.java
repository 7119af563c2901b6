/*
 * Reads an image's width and height from its header into a shared BitmapInfoHolder, then throws so
 * that ImageDecoder stops before decoding any pixels. Once the decode call has thrown, the size
 * can be read from the holder's x field.
 */
package app.bitmap;

import android.graphics.ImageDecoder;

import app.cache2.Dimension;

import app.ui2.BitmapInfoHolder;

import runtime.Intrinsics;

/**
 * A listener that reads the image size from the header and then interrupts ImageDecoder.decodeBitmap.
 */
public final class InterruptingDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final BitmapInfoHolder bitmapInfo;

    public InterruptingDecodeListener(BitmapInfoHolder bitmapInfo) {
        this.bitmapInfo = bitmapInfo;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        try {
            Intrinsics.checkNotNullParameter(this.bitmapInfo, "$bitmapInfo");
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Intrinsics.checkNotNullParameter(info, "info");
            Intrinsics.checkNotNullParameter(source, "source");
            // store info for later use
            this.bitmapInfo.x = new BitmapInfo(new Dimension(info.getSize().getWidth(), info.getSize().getHeight()));

            // This throw is how decoding ends, so the size must be stored first. For example, a
            // 4000x3000 header leaves Dimension(4000, 3000) in the holder.
            throw new Exception("Interrupt decoding");
        } catch (Throwable thrown) {
            // Everything caught, including failures from the null checks, is rethrown unchanged.
            // rethrow lets the checked Exception leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
