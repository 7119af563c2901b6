package compat;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import app.expr.ui.ParameterSets;

/**
 * Stand-in (stubs/) for androidx ResourcesCompat's font loading under a made-up name: hands on to the real
 * ResourcesCompat, passing the project's font callback through a ResourcesCompat.FontCallback.
 */
public final class FontLoader {
    private FontLoader() {
    }

    /** Only the cache is asked when cachedOnly is set; a callback hears of the font or of the failure. */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, ParameterSets callback,
            boolean fromLayoutInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        if (callback == null) {
            return ResourcesCompat.getFont(context, id, value, style, null);
        }
        return ResourcesCompat.getFont(context, id, value, style, new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
                callback.onFontRetrieved(typeface);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                callback.onFontFailed(reason);
            }
        });
    }
}
