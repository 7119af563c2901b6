/*
 * A deferred action that asks a result cache to evict a value's RamModality entry, sized by the
 * image result's byte count. p runs evict and returns Unit, and every variant behaves the same.
 */
package app.effect;

import app.cache.ResultCache;
import expr.RamModality;
import expr.Value;

public final class ReleaseLambda extends na.j_2 implements ma.a_2 {
    public final int variant;
    public final ResultCache cache;
    public final Value value;
    public final ImageValue imageResult;

    public ReleaseLambda(int i, Value value, ResultCache cache, ImageValue imageResult) {
        super(0);
        this.variant = i;
        this.cache = cache;
        this.value = value;
        this.imageResult = imageResult;
    }

    public final Object p() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                evict();
                return unit;
            default:
                evict();
                return unit;
        }
    }

    public final void evict() {
        int i = this.variant;
        Value value = this.value;
        ResultCache cache = this.cache;
        ImageValue imageResult = this.imageResult;
        switch (i) {
            case 0:
                // The byte count is read when the action runs, not when it is built, so it
                // reflects the image result at eviction time.
                cache.evictValue(value, RamModality.instance, imageResult.getByteCount());
                return;
            default:
                cache.evictValue(value, RamModality.instance, imageResult.getByteCount());
                return;
        }
    }
}
