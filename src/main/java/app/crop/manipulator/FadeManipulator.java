/*
 * Shows a circle overlay for a state that holds a 2D affine matrix. The circle's centre comes from
 * the matrix's translation and its radius from its x scaling. All three find methods return null,
 * so it never claims a touch and only displays. attach registers with stateRef and draws, and
 * invoke redraws. Each draw also launches a FadeOutScheduler coroutine on the default dispatcher,
 * with FadeLog entries before and after. detach cancels pendingJob and unregisters.
 */
package app.crop.manipulator;

import app.cache2.AppLogger;

import app.colorpicker.CoroutineScopes;

import app.effects2.EditorViewModel;
import app.effects2.ManipulatorSetter;

import app.imagefx.ui.UiUtilsKt;

import coroutines.DispatcherDefaults;
import kotlinx.coroutines.Job;

import expr.ConstantExpr;
import expr.ExprNode;
import expr.NumericValue;

import filters.ColorFilters;

import functions.Evaluator;

import linalg.Mat3;
import linalg.Vector2;

import overlay.CircleOverlay;
import overlay.OverlayResolver;

import plot.geometry.Bounds2D;
import plot.geometry.LinearTransform2D;

import kotlin.Unit;

public final class FadeManipulator extends ManipulatorBase implements Evaluator {

    public FadeManipulator(NumericValue ref, EditorViewModel vModel, String id) {
        super(vModel, id, ref, 1);
    }

    @Override
    public OverlayResolver findTarget(Vector2 screenPos, Mat3 cacheKey, Bounds2D worldBounds) {
        return null;
    }

    @Override
    public OverlayResolver findTargetBetween(Vector2 screenPos, Mat3 outTransform, Mat3 matrix, Bounds2D worldBounds) {
        return null;
    }

    @Override
    public OverlayResolver findHandle(Vector2 screenPos, Mat3 transform, Bounds2D worldBounds) {
        return null;
    }

    @Override
    public void attach(EditorViewModel vModel) {
        this.stateRef.add2(this);
        AppLogger.INSTANCE.debugLazy("Manipulator", new ManipulatorToggleEvent(this, 1));
        updatePosition();
    }

    @Override
    public void detach(EditorViewModel vModel) {
        AppLogger.INSTANCE.debugLazy("Manipulator", new ManipulatorToggleEvent(this, 0));
        Job job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        this.stateRef.remove2(this);
    }

    @Override
    public Object invoke(Object obj) {
        updatePosition();
        return Unit.INSTANCE;
    }

    public final void updatePosition() {
        // Without a matrix in the state, the circle sits at the origin with radius 0.1.
        Vector2 cpos = new Vector2(0.0f, 0.0f);
        NumericValue ref = this.stateRef;
        ExprNode node = ref.get();
        ConstantExpr constant = node instanceof ConstantExpr ? (ConstantExpr) node : null;
        Object value = constant != null ? constant.value : null;
        // The same lookup order as the crop: constant node first, then ref.value.
        Mat3 matrix = value instanceof Mat3 ? (Mat3) value : null;
        if (matrix == null) {
            Object fallback = ref.value;
            matrix = fallback instanceof Mat3 ? (Mat3) fallback : null;
        }
        float radius = 0.1f;
        if (matrix != null) {
            LinearTransform2D lt = UiUtilsKt.decomposeAffine2d(matrix);
            // Only the x scale sets the radius: scaling (0.3, 0.5) gives radius 0.3.
            radius = lt.scaling.x;
            cpos = lt.translation;
        }
        Vector2 center = new Vector2(cpos.x, cpos.y);
        AppLogger.INSTANCE.debugLazy("Manipulator", new FadeLog(this, 0));
        // Every redraw, including each invoke, launches a new scheduler, and the log after it
        // prints pendingJob.
        ColorFilters.launch(CoroutineScopes.scopeOf(DispatcherDefaults.DEFAULT), null, 0, new FadeOutScheduler(this, null), 3);
        AppLogger.INSTANCE.debugLazy("Manipulator", new FadeLog(this, 1));
        CircleOverlay overlay = new CircleOverlay(center, radius, 1.0f, this);
        ManipulatorSetter queue = createEventQueue();
        queue.setManipulator(overlay);
    }
}
