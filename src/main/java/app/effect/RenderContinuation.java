/*
 * Holds the state of ImageValue.uploadBitmap across suspension: the owner, a label, and the cache,
 * value and image result. l stores the resumed result, ORs Integer.MIN_VALUE into label and calls
 * uploadBitmap again with this frame.
 */
package app.effect;

import app.cache.ResultCache;
import expr.Value;

public final class RenderContinuation extends ha.c_2 {
    public final ImageValue owner;
    public int label;
    public ResultCache cache;
    public Value value;
    public ImageValue imageResult;
    public Object result;

    public RenderContinuation(ImageValue owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageValue.uploadBitmap(this.owner, null, null, this);
    }
}
