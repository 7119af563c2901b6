/*
 * Shared statics: TypefaceResolver uses defaultCache as its request cache and wraps defaultLoader
 * in its loader queue.
 */
package app.dispatch2;

import com.google.android.gms.internal.measurement.h3;

public abstract class TypefaceDefaults {

    public static final h3 defaultCache =
            new h3(9, null);
    public static final AsyncFontCache defaultLoader =
            new AsyncFontCache();

}
