package support;

import app.dispatch2.MeasureLambda;
import app.dispatch2.TypefaceResult;

/**
 * Stand-in (stubs/) for Compose's PlatformFontFamilyTypefaceAdapter under a shrunk lambda-class name
 * (kind 12): resolves a request into the platform typeface of its family, weight and style (1 = italic).
 */
public final class IndexedCallback {
    public IndexedCallback(int kind, Object unused) {
    }

    public TypefaceResult resolve(MeasureLambda request) {
        android.graphics.Typeface base = request.family != null ? request.family.typeface : android.graphics.Typeface.DEFAULT;
        return new TypefaceResult(android.graphics.Typeface.create(base, request.weight.weight, request.style == 1), true);
    }
}
