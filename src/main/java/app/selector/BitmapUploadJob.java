package app.selector;

import android.graphics.Bitmap;

import app.render.GlContextHolder;
import kotlin.coroutines.Continuation;

/**
 * The upload of a bitmap on the GL context (BitmapUploadJob.kt's function) as a coroutine block, for the
 * callers that hand it to a coroutine builder.
 */
public final class BitmapUploadJob extends ha.h_2 implements ma.n_2 {
    public final GlContextHolder source;
    public final Bitmap bitmap;
    private int label;

    public BitmapUploadJob(GlContextHolder source, Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.bitmap = bitmap;
    }

    @Override
    public Continuation h(Object value, Continuation completion) {
        return new BitmapUploadJob(this.source, this.bitmap, completion);
    }

    @Override
    public Object C(Object scope, Object completion) {
        return ((BitmapUploadJob) h(scope, (Continuation) completion)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object l(Object result) {
        if (this.label == 0) {
            this.label = 1;
            // Either the upload's result, or COROUTINE_SUSPENDED: then the result comes back here.
            return BitmapUploadJobKt.BitmapUploadJob(this.source, this.bitmap, this);
        }
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
