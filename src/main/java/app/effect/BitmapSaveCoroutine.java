/*
 * Saves an image result's bitmap to a file supplied by the result cache and attaches the resulting
 * storage to that result. G makes a fresh copy bound to the given continuation and runs its body l
 * on it. The body writes the file only when the result has a cached value and the cache returns a
 * file for it. It then assigns storage under the image result's lock and runs any follow-up action
 * after leaving the lock. It returns the stored value it was constructed with, not the one it
 * creates.
 */
package app.effect;

import android.graphics.Bitmap;

import app.cache.ResultCache;
import app.media.AssetFiles;
import app.media.BitmapHolder;
import app.media.MediaBitmap;
import expr.StoredValue;
import expr.Value;
import expr.ValueSource;
import java.io.File;
import java.io.FileOutputStream;

public final class BitmapSaveCoroutine extends ha.h_2 implements ma.k_2 {
    public final ImageValue imageResult;
    public final MediaBitmap media;
    public final ResultCache cache;
    public final StoredValue storedValue;

    public BitmapSaveCoroutine(StoredValue storedValue, ResultCache cache, ImageValue imageResult, MediaBitmap media, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.imageResult = imageResult;
        this.media = media;
        this.cache = cache;
        this.storedValue = storedValue;
    }

    public final Object G(Object obj) {
        // The copy built by a reuses this instance's fields with the new continuation, and l is
        // then run on the copy with Unit.
        return ((BitmapSaveCoroutine) a((kotlin.coroutines.Continuation) obj)).l(kotlin.Unit.INSTANCE);
    }

    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation) {
        return new BitmapSaveCoroutine(this.storedValue, this.cache, this.imageResult, this.media, continuation);
    }

    public final Object l(Object obj) {
        try {
            n6.b_2.L0(obj);
            ValueSource source = this.imageResult;
            MediaBitmap media = this.media;
            ResultCache cache = this.cache;
            // Reads ImageValue's companion, so that its initialisation has run.
            ImageValue.Companion.getClass();
            // A null cachedResult, or a null file from the cache, takes the else branch: storage
            // becomes null and no follow-up action runs.
            Value value = source.cachedResult;
            ValueWithContinuation saved;
            File file;
            // Writes the bitmap as PNG into the cache file and records its size.
            if (value != null && (file = cache.getFile(value)) != null) {
                AssetFiles assetFiles = AssetFiles.INSTANCE;
                n6.b_2.y(media);
                assetFiles.getClass();
                // The cast assumes media is a BitmapHolder; any other MediaBitmap fails with
                // ClassCastException, which the catch rethrows unchanged.
                Bitmap bitmap = ((BitmapHolder) media).bitmap;
                n6.b_2.B(bitmap, "bitmap");
                FileOutputStream stream = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                } finally {
                    // Closing in finally releases the stream even when compress throws, and the
                    // file length is read only after the close.
                    stream.close();
                }
                long length = file.length();
                // The follow-up is DebugLogAction variant 0, which calls cache.evictValue with the
                // value, StorageType and this file length.
                saved = new ValueWithContinuation(new StoredValue(file, length), new DebugLogAction(cache, value, length, 0));
            } else {
                saved = new ValueWithContinuation(null, null);
            }
            ImageValue imageResult = this.imageResult;
            // The assignment is made while holding the image result's monitor, so other code
            // synchronising on it sees a consistent storage field.
            synchronized (imageResult) {
                imageResult.storage = (StoredValue) saved.x;
            }
            ma.a_2 continuation = saved.continuation;
            // The follow-up runs after the synchronized block ends, so the cache call does not
            // hold the image result's lock.
            if (continuation != null) {
                continuation.p();
            }
            return this.storedValue;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
