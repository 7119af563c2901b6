/*
 * Decodes an image result's stored form back into a bitmap and installs it on that result. G makes
 * a copy bound to the given continuation and runs l. l calls ImageValue.decodeStorage with the
 * result, the stored value and the cache, then assigns the decoded bitmap while holding the
 * result's monitor. Any follow-up action runs after the lock is released. It returns the media it
 * was constructed with, not the decoded bitmap.
 */
package app.effect;

import app.cache.ResultCache;
import app.media.MediaBitmap;
import expr.StoredValue;

public final class MappingCoroutine extends ha.h_2 implements ma.k_2 {
    public final StoredValue storedValue;
    public final ResultCache cache;
    public final ImageValue imageResult;
    public final MediaBitmap media;

    public MappingCoroutine(StoredValue storedValue, ResultCache cache, ImageValue imageResult, MediaBitmap media, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.imageResult = imageResult;
        this.storedValue = storedValue;
        this.cache = cache;
        this.media = media;
    }

    public final Object G(Object obj) {
        return ((MappingCoroutine) a((kotlin.coroutines.Continuation) obj)).l(kotlin.Unit.INSTANCE);
    }

    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation) {
        return new MappingCoroutine(this.storedValue, this.cache, this.imageResult, this.media, continuation);
    }

    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        ValueWithContinuation decoded = ImageValue.decodeStorage(this.imageResult, this.storedValue, this.cache);
        ImageValue imageResult = this.imageResult;
        synchronized (imageResult) {
            // A null decoded value clears bitmap; any non-null value must be a MediaBitmap for the
            // cast to succeed.
            imageResult.bitmap = (MediaBitmap) decoded.x;
        }
        ma.a_2 continuation = decoded.continuation;
        // The follow-up runs outside the lock, after the new bitmap has been assigned.
        if (continuation != null) {
            continuation.p();
        }
        return this.media;
    }
}
