package com.google.android.gms.internal.measurement;

/**
 * Stand-in (stubs/) for a shrunk two-slot holder that the shrinker placed under this name and that
 * several files use: here the billing library's ProductDetailsParams.Builder (y the product details,
 * z the offer token), built empty (the argument is the shrinker's unused marker); and, built with kind 9,
 * Compose's TypefaceRequestCache (y its lock, z its LruCache of 16 results).
 */
public final class h3 {
    public Object y;
    public Object z;

    public h3(androidx.activity.g_2 unused) {
    }

    public h3(int kind, Object unused) {
        if (kind == 9) {
            y = new sync.SyncLock();
            z = new lru.LruMap<Object, Object>(16);
        }
    }
}
