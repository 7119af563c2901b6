/*
 * Resolves typeface requests through one map shared by every resolver, guarded by a lock in the
 * same shared object. resolveTypeface adjusts the weight and builds the request key. loadTypeface
 * then looks the key up, loads a miss through fallbackCallback without holding the lock, and
 * stores the result only when it is cacheable. The listener is an EffectCallbacks with id 0, which
 * calls back into loadTypeface.
 */
package app.dispatch2;

import com.google.android.gms.internal.measurement.h3;

import lru.LruMap;
import runtime.Intrinsics;
import support.IndexedCallback;
import sync.SyncLock;

public final class TypefaceResolver implements textstyle.FontResolver {

    public final PlatformFontLoader typefaceCache;
    public final WeightAdjuster fontLoader;
    public final h3 typefaceRequestCache;
    public final AsyncFontLoader loaderQueue;
    public final IndexedCallback fallbackCallback;
    public final EffectCallbacks listener;

    /**
     * Only the platform loader and the weight adjuster come from the caller. Every resolver shares
     * the same TypefaceDefaults request cache.
     */
    public TypefaceResolver(PlatformFontLoader defaultTypefaceRequestCache, DefaultWeightAdjuster loader) {
        h3 requestCache = TypefaceDefaults.defaultCache;
        AsyncFontLoader concurrencyQueue =
                new AsyncFontLoader(TypefaceDefaults.defaultLoader);
        IndexedCallback fallback = new IndexedCallback(12, null);
        Intrinsics.checkParameterNotNull(requestCache, "typefaceRequestCache");
        typefaceCache = defaultTypefaceRequestCache;
        fontLoader = loader;
        typefaceRequestCache = requestCache;
        loaderQueue = concurrencyQueue;
        fallbackCallback = fallback;
        listener = new EffectCallbacks(0, this);
    }

    /**
     * Lookup, load and store are separate steps, so the lock is never held during a load. A cached
     * entry that is no longer cacheable counts as a miss. A load failure surfaces as
     * IllegalStateException with the cause attached.
     */
    public final TypefaceResult loadTypeface(MeasureLambda params) {
        h3 typefaceRequestCache = this.typefaceRequestCache;

        kotlin.jvm.functions.Function1<Object, TypefaceResult> elementFactory = onAsync -> fallbackCallback.resolve(params);
        typefaceRequestCache.getClass();

        TypefaceResult computeArgument;
        synchronized ((SyncLock) typefaceRequestCache.y) {
            computeArgument = (TypefaceResult) ((LruMap) typefaceRequestCache.z).get(params);

            if (computeArgument != null) {
                if (computeArgument.isCacheable()) {return computeArgument;}
                // A cached result that may not be kept is dropped and loaded again.
                ((LruMap) typefaceRequestCache.z).remove(params);
            }
        }
        try {
            SwitchLambda compute = new SwitchLambda(typefaceRequestCache, 0, params);
            computeArgument = (TypefaceResult) elementFactory.invoke(compute);
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }
        // If another thread stored this key during the load, that entry stays and this result is
        // returned without being cached.
        synchronized ((SyncLock) typefaceRequestCache.y) {
            if (((LruMap) typefaceRequestCache.z).get(params) == null && computeArgument.isCacheable()) {
                ((LruMap) typefaceRequestCache.z).put(params, computeArgument);
            }
        }
        return computeArgument;
    }

    /**
     * The key is built from the adjusted weight, not the requested one, and its last field is
     * null.
     */
    public final TypefaceResult resolveTypeface(TypefaceFamily family, EvalValueTrue fontWeight, int style, int alignment) {
        Intrinsics.checkParameterNotNull(fontWeight, "fontWeight");
        WeightAdjuster resolverWeight = fontLoader;
        resolverWeight.getClass();
        EvalValueTrue updatedWeight = resolverWeight.adjustWeight(fontWeight);
        PlatformFontLoader context = typefaceCache;
        context.getClass();
        TypefaceResult t6 = loadTypeface(new MeasureLambda(family, updatedWeight, style, alignment, null));
        return t6;
    }

}
