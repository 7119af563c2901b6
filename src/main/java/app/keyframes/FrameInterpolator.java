package app.keyframes;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.effects2.CreateVideoRequest;
import app.effects2.EditorViewModel2;
import expr.CachedNode;
import expr.ConstantExpr;
import expr.ExprNode;
import expr.Value;
import kotlinx.coroutines.CoroutineScope;

/**
 * The pictures of a keyframe video: frames holds one unified expression (in the variable k) for
 * each pair of consecutive keyframes. frameAt eases the time over the whole duration (the
 * request's easing at start and finish), picks the pair that the eased time falls in, sets k to
 * the fraction within it and evaluates the expression through the engine's pipeline at the
 * request's resolution. Each frame reports how far the video is (ModelActions 6, the progress that
 * the export sets to 1 when it ends).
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
        float time = request.duration > 0.0f ? Math.max(0.0f, Math.min(1.0f, seconds / request.duration)) : 0.0f;
        new app.actions.ModelActions(session, 6).G(Float.valueOf(time));
        // applyTimeTransform: the curve eases in until easingStart and out after 1 - easingFinish.
        // With both at 0 the curve is the straight line, so the time stays as it is.
        float eased = CreateVideoRequest.bezierProgress(request.easingStart, 1.0f - request.easingFinish, 0.5f, 0.5f, 0.5f, time);
        float position = Math.max(0.0f, eased) * frameCount;
        int index = Math.min((int) position, frameCount - 1);
        double k = position - index;
        ExprNode frame = ((ExprNode) frames.get(index)).copy((kotlin.jvm.functions.Function1<Object, Object>) node ->
                node instanceof CachedNode && "k".equals(((CachedNode) node).name) ? new ConstantExpr(Double.valueOf(k)) : null);
        // Computed by the engine's pipeline at the request's resolution, as a saved picture is (the editor's evaluator
        // only sizes it).
        app.effects2.ShaderEngine engine = session.engineModel;
        LinkedBlockingQueue<Value> result = new LinkedBlockingQueue<>();
        engine.getPipeline().submit(frame, app.actions.MessageLambda.nullValue, 0L, request.resolution, 1, 1, new expr.TimingStats(), true, null,
                (ma.n_2) (computed, unused) -> result.offer((Value) computed));
        Value value;
        try {
            value = result.poll(60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new CancellationException("Video export interrupted");
        }
        // The picture in memory, read from storage or a texture when the value is held there.
        Bitmap bitmap = value != null ? app.imagefx.ui.UiUtilsKt.extractBitmap(value, engine.memoryMonitor) : null;
        if (bitmap == null) {
            throw new IllegalStateException("No picture for the frame at " + seconds + " s");
        }
        return bitmap;
    }
}
