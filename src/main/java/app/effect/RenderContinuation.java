package app.effect;

import app.cache.ResultCache;
import expr.Value;

public final class RenderContinuation extends ha.c_2 {
    public final ImageResult owner;
    public int label;
    public ResultCache cache;
    public Value value;
    public ImageResult imageResult;
    public Object result;

    public RenderContinuation(ImageResult owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the resumed result and sets label's top bit before re-entering uploadBitmap with
        // this object.
        return ImageResult.uploadBitmap(this.owner, null, null, this);
    }
}
