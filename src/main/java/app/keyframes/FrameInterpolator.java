package app.keyframes;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CancellationException;

import app.colorpicker.CoroutineScopes;
import app.effect.ImageValue;
import app.effects2.CreateVideoRequest;
import app.effects2.EditorViewModel2;
import app.media.MediaBitmap;
import expr.CachedNode;
import expr.ConstantExpr;
import expr.ExprNode;
import expr.Value;
import kotlinx.coroutines.CoroutineScope;

/**
 * The pictures of a keyframe video: frames holds one unified expression (in the variable k) for
 * each pair of consecutive keyframes. frameAt eases the time over the whole duration (the
 * request's easing at start and finish), picks the pair that the eased time falls in, sets k to
 * the fraction within it and evaluates the expression through the editor's evaluator at the
 * request's resolution.
 */
public final class FrameInterpolator {
    public final CoroutineScope scope;
    public final CreateVideoRequest request;
    public final int frameCount;
    public final List frames;
    public final EditorViewModel2 session;

    public FrameInterpolator(CoroutineScope scope, CreateVideoRequest request, int frameCount, List frames, EditorViewModel2 session) {
        this.scope = scope;
        this.request = request;
        this.frameCount = frameCount;
        this.frames = frames;
        this.session = session;
    }

    public final Bitmap frameAt(float seconds) {
        // A cancelled export stops the encoder at the next frame.
        if (!CoroutineScopes.isActive(scope)) {
            throw new CancellationException("Video export cancelled");
        }
        float time = request.duration > 0.0f ? Math.max(0.0f, Math.min(1.0f, seconds / request.duration)) : 0.0f;
        // applyTimeTransform: the curve eases in until easingStart and out after 1 - easingFinish.
        // With both at 0 the curve is the straight line, so the time stays as it is.
        float eased = CreateVideoRequest.bezierProgress(request.easingStart, 1.0f - request.easingFinish, 0.5f, 0.5f, 0.5f, time);
        float position = Math.max(0.0f, eased) * frameCount;
        int index = Math.min((int) position, frameCount - 1);
        double k = position - index;
        ExprNode frame = ((ExprNode) frames.get(index)).copy((kotlin.jvm.functions.Function1<Object, Object>) node ->
                node instanceof CachedNode && "k".equals(((CachedNode) node).name) ? new ConstantExpr(Double.valueOf(k)) : null);
        functions.ResolutionContentFn evaluator = (functions.ResolutionContentFn) session.getViewModel().filterRadius.getValue();
        Value value = (Value) evaluator.invoke(frame, Integer.valueOf(request.resolution), Boolean.FALSE);
        Object payload = value != null ? value.payload : null;
        MediaBitmap media = payload instanceof ImageValue ? ((ImageValue) payload).bitmap : payload instanceof MediaBitmap ? (MediaBitmap) payload : null;
        if (media == null) {
            throw new IllegalStateException("No picture for the frame at " + seconds + " s");
        }
        return media.bitmap;
    }
}
